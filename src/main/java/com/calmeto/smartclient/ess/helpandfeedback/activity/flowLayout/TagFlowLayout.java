/*
 * Shows one child view per adapter item and keeps at most one of them selected once the user
 * clicks. setAdapter rebuilds every child, marking the adapter's pre-checked positions selected,
 * and each click selects that child alone through choose before telling the listener, if one is
 * set, the clicked position.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags from a TagAdapter, of which one is chosen (the view's selected state): a
 * click chooses the tag and tells the listener its position.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Old tags go first, so child index i is always adapter position i, which choose relies
        // on.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // Several pre-checked positions can all start selected; the first click then leaves
            // only one.
            tag.setSelected(adapter.getPreCheckedList().contains(i));
            tag.setOnClickListener(v -> {
                choose(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    private void choose(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
