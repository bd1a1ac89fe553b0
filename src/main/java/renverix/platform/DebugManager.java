/*
 * Routes log calls at five levels to standard output, gated by one static flag that
 * setDebugLogging sets and that starts off. While the flag is on, each call prints its tag and
 * message, and most also append the message alone to the shared static logs string, which clear
 * empties. Every logging method returns 0 whether or not it printed.
 */
package renverix.platform;

public final class DebugManager {

    /**
     * Read by every logging method; while false, calls neither print nor record anything.
     */
    private static boolean mLoggingEnabled = false;
    /**
     * Each recorded message is preceded by a newline, so after d("T", "a") and e("T", "b") this
     * holds "\na\nb"; tags and throwables are never kept here.
     */
    public static String logs = "";

    private DebugManager() {
        // DebugManager is only a static class
    }

    public static void setDebugLogging(boolean enable) {
        mLoggingEnabled = enable;
    }

    public static void setContext() {
        // do nothing
    }

    public static int v(final String TAG, String aMessage) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage);
            logs += "\n" + aMessage;
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * The throwable goes through string concatenation, so a null one prints as "null"; only
     * aMessage is appended to logs, as in the other overloads that take a throwable.
     */
    public static int v(final String TAG, String aMessage, Throwable aThrowable) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage + "\t" + aThrowable);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    public static int d(final String TAG, String aMessage) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    public static int d(final String TAG, String aMessage, Throwable aThrowable) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage + "\t" + aThrowable);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    public static int i(final String TAG, String aMessage) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    public static int i(final String TAG, String aMessage, Throwable aThrowable) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage + "\t" + aThrowable);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    public static int w(final String TAG, String aMessage) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    public static int w(final String TAG, String aMessage, Throwable aThrowable) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage + "\t" + aThrowable);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    /**
     * The only logging method that appends nothing to logs: the throwable is printed but not
     * recorded.
     */
    public static int w(final String TAG, Throwable aThrowable) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aThrowable);
            return 0;
        } else {
            return 0;
        }
    }

    public static int e(final String TAG, String aMessage) {
        if (mLoggingEnabled) {

            System.out.println(TAG + "\t" + aMessage);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }

    public static int e(final String TAG, String aMessage, Throwable aThrowable) {
        if (mLoggingEnabled) {
            System.out.println(TAG + "\t" + aMessage + "\t" + aThrowable);
            logs += "\n" + aMessage;

            return 0;
        } else {
            return 0;
        }
    }
    public static void email() {

    }
    /**
     * Empties the recorded text but leaves the logging flag as it is.
     */
    public static void clear() {
        logs = "";
    }

}
