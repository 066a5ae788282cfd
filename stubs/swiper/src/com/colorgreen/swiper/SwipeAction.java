/*
 * Stand-in for the swiper library (com.colorgreen.swiper), which no registry here serves: written
 * from its callers only (see stubs/swiper/README.md).
 */
package com.colorgreen.swiper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

/**
 * A position dragged along one axis between steps (e.g. the Y of a panel: collapsed, expanded).
 * A drag moves it with the finger, within the steps; on release it goes on to the next step when it
 * was dragged past the threshold (a share of the way there), else back to its step. pushToStep
 * animates it to a step. The listener hears each position; the friction it is given is always 0
 * (the position follows the finger).
 */
public class SwipeAction {
    public enum DragDirection {
        Right, Up, Left, Down
    }

    private static final long DURACAO = 200;

    private DragDirection mDirection = DragDirection.Up;
    private float mDragThreshold = .2f;
    private boolean mBlocked;
    private float[] mSteps;
    private SwipeActionListener mListener;
    private int mStep;
    private Float mPosition;
    private float mInicioToque;
    private float mInicioPosicao;
    private ValueAnimator mAnimator;

    public void setDirection(DragDirection direction) {
        mDirection = direction;
    }

    public void setDragThreshold(float threshold) {
        mDragThreshold = threshold;
    }

    public void setBlocked(boolean blocked) {
        mBlocked = blocked;
    }

    /** The positions of the steps (for Up, from the lowest on screen: descending). */
    public void setSteps(float[] steps) {
        mSteps = steps;
        if (mPosition == null) {
            mPosition = steps[mStep];
        }
    }

    public void setSwipeActionListener(SwipeActionListener listener) {
        mListener = listener;
    }

    public int getStep() {
        return mStep;
    }

    /** Moves to the step, animated: the listener hears each position, then the step's. */
    public void pushToStep(int step) {
        final float destino = mSteps[step];
        mStep = step;
        parar();
        final ValueAnimator animator = ValueAnimator.ofFloat(mPosition, destino).setDuration(DURACAO);
        animator.addUpdateListener(a -> mover((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (mAnimator == animator) {
                    mAnimator = null;
                    mPosition = destino;
                    if (mListener != null) {
                        mListener.onDragEnd(destino, 0);
                    }
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void parar() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    private void mover(float posicao) {
        mPosition = posicao;
        if (mListener != null) {
            mListener.onDrag(posicao, 0);
        }
    }

    /** Takes a touch of the view (through OnSwipeTouchListener); false when blocked or without steps. */
    boolean onTouch(MotionEvent event) {
        if (mBlocked || mSteps == null) {
            return false;
        }
        float toque = mDirection == DragDirection.Up || mDirection == DragDirection.Down ? event.getRawY() : event.getRawX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                parar();
                mInicioToque = toque;
                mInicioPosicao = mPosition;
                if (mListener != null) {
                    mListener.onDragStart(mPosition, 0);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float menor = Float.MAX_VALUE;
                float maior = -Float.MAX_VALUE;
                for (float passo : mSteps) {
                    menor = Math.min(menor, passo);
                    maior = Math.max(maior, passo);
                }
                mover(Math.max(menor, Math.min(maior, mInicioPosicao + toque - mInicioToque)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pushToStep(passoAposArrasto());
                return true;
            default:
                return false;
        }
    }

    /** The step next to the current one that the drag went past the threshold towards; else the current. */
    private int passoAposArrasto() {
        float arrastado = mPosition - mSteps[mStep];
        for (int vizinho = mStep - 1; vizinho <= mStep + 1; vizinho += 2) {
            if (vizinho >= 0 && vizinho < mSteps.length && arrastado / (mSteps[vizinho] - mSteps[mStep]) > mDragThreshold) {
                return vizinho;
            }
        }
        return mStep;
    }
}
