package futura.android.application.br;

/** An exception whose message is a string resource, formatted with its arguments. */
public class ExceptionRes extends Exception {
    private final int mResId;
    private final Object[] mArgs;

    public ExceptionRes(int resId) {
        this(resId, new Object[0]);
    }

    public ExceptionRes(int resId, Object[] args) {
        mResId = resId;
        mArgs = args;
    }

    @Override
    public String getMessage() {
        // The string is resolved when the message is read, not when the exception is thrown, so
        // the application context must be set by then.
        return ApplicationContext.get().getString(mResId, mArgs);
    }
}
