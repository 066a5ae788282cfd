/*
 * A bottom panel that lists the items of a PizzaController.BaseSelection. The user drags it
 * vertically between a collapsed strip and an expanded list. Subclasses supply the title, icon,
 * selection and item clickability, and these are read from the constructor. A SwipeAction moves
 * mLyMain between two Y positions, which are measured once the container has a height. Fades
 * between the collapsed and expanded layers follow that position. Callers report selection changes
 * through the notify methods. Those methods slide the whole panel in when the first item appears
 * and out when the last one goes, then refresh the list.
 */
package br.com.syrotix.gourmet.pizza.view.widget;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.pizza.controller.PizzaController;

import com.colorgreen.swiper.OnSwipeTouchListener;
import com.colorgreen.swiper.SwipeAction;
import com.colorgreen.swiper.SwipeActionListener;

public abstract class PizzaBaseSelectionContainer<T> extends LinearLayout {
  /**
   * The SwipeAction holds two steps, both Y positions for mLyMain. Index 0 is the collapsed
   * position and index 1 the expanded one, matching the ordinals of SwipeStep.
   */
  private final SwipeAction mSwipeAction = new SwipeAction();
  /**
   * A cubic Bezier with control points (0,0) and (0,1) rises almost at once. It is used to shape
   * the cross-fade in updateLayout.
   */
  private final Interpolator mInterpolator = PathInterpolatorCompat.create(0, 0, 0, 1f);
  private PizzaController mPizzaController;
  private View mLyMain;
  private View mLyExpanded;
  private View mLyCollapsed;
  private TextView mTvQtdItens;
  private RecyclerView mRvItens;

  public PizzaBaseSelectionContainer(Context context) {
    super(context);
    init();
  }

  public PizzaBaseSelectionContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PizzaBaseSelectionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // getTitle and getIconResource are called here, during the superclass constructor, before the
    // subclass's own fields are initialized. Their results therefore must not depend on subclass
    // instance state.
    inflate(getContext(), R.layout.container_pizza_selection, this);
    TextView tvTitulo = findViewById(R.id.PizzaSelectionContainer_tvTitulo);
    TextView tvVerItens = findViewById(R.id.PizzaSelectionContainer_tvVerItens);
    ImageView imgIcon = findViewById(R.id.PizzaSelectionContainer_imgIcon);
    tvTitulo.setText(getTitle());
    tvVerItens.setText("Ver " + getTitle().toLowerCase());
    imgIcon.setImageResource(getIconResource());
    mSwipeAction.setDirection(SwipeAction.DragDirection.Up);
    mSwipeAction.setDragThreshold(.2f);
    // Dragging stays blocked until the layout listener below knows the real heights and can set
    // the steps.
    mSwipeAction.setBlocked(true);
    mLyMain = findViewById(R.id.PizzaSelectionContainer_lyMain);
    mLyExpanded = findViewById(R.id.PizzaSelectionContainer_lyExpanded);
    mLyCollapsed = findViewById(R.id.PizzaSelectionContainer_lyCollapsed);
    mTvQtdItens = findViewById(R.id.PizzaSelectionContainer_tvQtdItens);
    mRvItens = findViewById(R.id.PizzaSelectionContainer_rvItens);
    mRvItens.setOverScrollMode(OVER_SCROLL_NEVER);
    mRvItens.setLayoutManager(new LinearLayoutManager(getContext()));
    mRvItens.setAdapter(new ItemAdapter());
    findViewById(R.id.PizzaSelectionContainer_imgCollapse).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        mSwipeAction.pushToStep(SwipeStep.COLLAPSED.ordinal());
      }
    });
    OnSwipeTouchListener onSwipeTouchListener = new OnSwipeTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        Rect externalRect = new Rect();
        mLyMain.getGlobalVisibleRect(externalRect);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          return externalRect.contains((int) event.getRawX(), (int) event.getRawY()) && super.onTouch(v, event);
        }
        mLyCollapsed.getGlobalVisibleRect(externalRect);
        // A tap released on the collapsed strip while collapsed expands the panel directly,
        // without needing a drag.
        if ((event.getAction() == MotionEvent.ACTION_UP) && externalRect.contains((int) event.getRawX(), (int) event.getRawY()) && mSwipeAction.getStep() == SwipeStep.COLLAPSED.ordinal()) {
          mSwipeAction.pushToStep(SwipeStep.EXPANDED.ordinal());
          return true;
        }
        return super.onTouch(v, event);
      }
    };
    mLyExpanded.setEnabled(false);
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      private int mLastHeight = 0;
      private boolean mInit = false;
      @Override
      public void onGlobalLayout() {
        // Runs on every layout pass. It ignores passes where the height is still 0, and it
        // rebuilds the steps only when the height has changed.
        if (getHeight() != 0) {
          if (mLastHeight != getHeight()) {
            // The steps are Y offsets that leave only the matching layer on screen. For example, a
            // height of 1000 with a 120 collapsed strip and a 600 expanded layer gives steps {880,
            // 400}.
            float pcColapsado = (float) getHeight() - (float) mLyCollapsed.getHeight();
            float pcExpandido = (float) getHeight() - (float) mLyExpanded.getHeight();
            mSwipeAction.setBlocked(false);
            mSwipeAction.setSteps(new float[] { pcColapsado, pcExpandido });
            mSwipeAction.setSwipeActionListener(new SwipeActionListener() {
              @Override
              public void onDragStart(final float position, final float action) {
              }

              @Override
              public void onDrag(final float position, final float action) {
                updateLayout(position);
              }

              @Override
              public void onDragEnd(final float position, final float action) {
                updateLayout(position);
              }
            });
            mLastHeight = getHeight();
            // After the first layout, a height change re-pushes the current step so the panel
            // snaps to the newly computed position. The very first layout pushes the collapsed
            // step instead.
            if (mInit) mSwipeAction.pushToStep(mSwipeAction.getStep());
          }
          if (!mInit) {
            mInit = true;
            mSwipeAction.pushToStep(SwipeStep.COLLAPSED.ordinal());
          }
        }
      }
    });
    onSwipeTouchListener.attachToView(this);
    onSwipeTouchListener.addAction(mSwipeAction);
  }

  private void updateLayout(float position) {
    // The drag position is mapped to a 0–1 fraction from the expanded Y position to the collapsed
    // one. With the numbers above, Y 400 gives 0, so expandAlpha is 1 and collapseAlpha is 0. Y
    // 880 gives 1, which reverses them.
    float pcTela = ((position - ((float) getHeight() - (float) mLyExpanded.getHeight())) / ((float) mLyExpanded.getHeight() - (float) mLyCollapsed.getHeight()));
    float expandAlpha = 1 - mInterpolator.getInterpolation(pcTela);
    float collapseAlpha = 1 - mInterpolator.getInterpolation(1 - pcTela);
    mLyMain.setY(position);
    setSwipeLayoutAlpha(collapseAlpha, expandAlpha);
  }

  public void setController(PizzaController controller) {
    this.mPizzaController = controller;
  }

  public abstract int getIconResource();
  public abstract String getTitle();
  public abstract boolean isItemClickable();
  public abstract PizzaController.BaseSelection<T> getSelection();
  public void onItemClick(T item) {
  }

  public PizzaController getPizzaController() {
    return mPizzaController;
  }

  public void notifyDataSetChanged() {
    updateState();
    // updateState runs before the adapter notification, so the visibility and count change in the
    // same pass. The adapter is always the ItemAdapter set in init.
    mRvItens.getAdapter().notifyDataSetChanged();
  }

  public void notifyItemInserted(int position) {
    updateState();
    mRvItens.getAdapter().notifyItemInserted(position);
  }

  public void notifyItemRemoved(int position) {
    updateState();
    mRvItens.getAdapter().notifyItemRemoved(position);
  }

  private void updateState() {
    final int newVisibility;
    int qtdItens;
    boolean hasItens;
    // A null selection and an empty one are treated alike: the panel is hidden and the count is 0.
    hasItens = getSelection() != null && !getSelection().getSelectedItems().isEmpty();
    qtdItens = getSelection() != null ? getSelection().getSelectedItems().size() : 0;
    int oldVisibility = getVisibility();
    newVisibility = hasItens ? VISIBLE : GONE;
    Animator.AnimatorListener listener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
        if (newVisibility == VISIBLE) {
          setVisibility(newVisibility);
          setSwipeLayoutAlpha(1, 0);
        }
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        if (newVisibility == GONE) {
          setVisibility(newVisibility);
          mSwipeAction.pushToStep(SwipeStep.COLLAPSED.ordinal());
        }
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    };
    // An animation starts only when visibility actually changes, so adding a second item just
    // updates the list and the count.
    if (oldVisibility != newVisibility) {
      int shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
      if (newVisibility == VISIBLE) {
        // When the panel appears, it starts just below the bottom edge and slides up to the
        // collapsed position. The start listener then makes it VISIBLE showing only the collapsed
        // strip.
        mLyMain.setY(getHeight());
        mLyMain.animate().y((getHeight() - mLyCollapsed.getHeight())).setDuration(shortAnimationDuration).setListener(listener);
      } else {
        // When the panel hides, it slides down past the bottom edge. Only at the end of the
        // animation does it become GONE and reset to the collapsed step, so the next showing
        // starts collapsed.
        mLyMain.animate().y(getHeight()).setDuration(shortAnimationDuration).setListener(listener);
      }
    }
    mTvQtdItens.setText(String.valueOf(qtdItens == 0 ? 1 : qtdItens));
  }

  private void setSwipeLayoutAlpha(float collapseAlpha, float expandAlpha) {
    mLyCollapsed.setAlpha(collapseAlpha);
    mLyExpanded.setAlpha(expandAlpha);
    updateSwipeLayoutAlpha();
  }

  private void updateSwipeLayoutAlpha() {
    // A layer faded to alpha 0 is set GONE so it takes no touches. A nonzero alpha brings it back
    // as VISIBLE.
    mLyCollapsed.setVisibility(mLyCollapsed.getAlpha() == 0 ? GONE : VISIBLE);
    mLyExpanded.setVisibility(mLyExpanded.getAlpha() == 0 ? GONE : VISIBLE);
  }

  private enum SwipeStep {
    COLLAPSED, EXPANDED
  }

  private class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      return new ItemViewHolder(inflater.inflate(R.layout.item_pizza_selection, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder dataViewHolder, int position) {
      // Each bound row reads its item from the selection's current list. That is why the notify
      // methods must follow any change to the list before the RecyclerView binds again.
      if (getSelection() != null) {
        final T item = getSelection().getSelectedItems().get(position);
        CardView cardView = dataViewHolder.itemView.findViewById(R.id.PizzaSelectionItem_cardView);
        TextView tvDescricao = dataViewHolder.itemView.findViewById(R.id.PizzaSelectionItem_tvDescricao);
        View imgRemove = dataViewHolder.itemView.findViewById(R.id.PizzaSelectionItem_imgRemove);
        cardView.setClickable(isItemClickable());
        tvDescricao.setText(item.toString());
        imgRemove.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            // The remove icon only deselects the item. Refreshing this list depends on a notify
            // call reaching the container.
            getSelection().deselectItem(item);
          }
        });
        // The click listener is set only for clickable containers. Otherwise setClickable(false)
        // above keeps the card from reacting.
        if (isItemClickable()) {
          cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              onItemClick(item);
            }
          });
        }
      }
    }

    @Override
    public int getItemCount() {
      return getSelection() == null ? 0 : getSelection().getSelectedItems().size();
    }
  }

  private class ItemViewHolder extends RecyclerView.ViewHolder {
    private ItemViewHolder(final View itemView) {
      super(itemView);
    }
  }
}
