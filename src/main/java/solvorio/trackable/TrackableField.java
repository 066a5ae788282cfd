package solvorio.trackable;

import java.util.Objects;

/** A value whose readers are notified when it is set to something else. */
public class TrackableField<T> extends Trackable {

    /** Told of every change of the value; unlike a tracker it stays registered. */
    public interface OnSetListener {
        void onSet(Object value);
    }

    private T mValue;
    private OnSetListener mOnSetListener;

    public TrackableField(T value) {
        mValue = value;
    }

    public T get() {
        track();
        return mValue;
    }

    public void set(T value) {
        // An equal value, null over null included, notifies no one.
        if (Objects.equals(mValue, value)) {
            return;
        }
        mValue = value;
        // The listener hears the change before the trackers do.
        if (mOnSetListener != null) {
            mOnSetListener.onSet(value);
        }
        updateTrackers();
    }

    public void setOnSetListener(OnSetListener listener) {
        mOnSetListener = listener;
    }
}
