package com.brarerio.android.colleague.count;

import android.view.View;
import android.widget.TextView;

import java.util.Vector;

/**
 * Folds a long row text to a few lines and lets the "more" view expand or fold it again. The
 * expanded flag of each list position is kept in the shared states vector, so a recycled row shows
 * the state of the position it is bound to.
 */
public class ExpandableTextController implements View.OnClickListener {

	private static final int FOLDED_LINES = 6;

	private Vector<Boolean> states;
	private int position;
	private TextView content;
	private TextView more;
	private View.OnClickListener listener;

	public ExpandableTextController(Vector<Boolean> states, int position, TextView content,
			TextView more, View.OnClickListener listener) {
		bind(states, position, content, more, listener);
	}

	/** Points the controller at a position and its views; call after the text is set. */
	public void bind(Vector<Boolean> states, int position, TextView content, TextView more,
			View.OnClickListener listener) {
		this.states = states;
		this.position = position;
		this.content = content;
		this.more = more;
		this.listener = listener;
		// Padding with false keeps get and set in range; a position seen for the first time starts
		// folded.
		while (states.size() <= position) {
			states.add(Boolean.FALSE);
		}
		if (more != null) {
			more.setOnClickListener(this);
		}
		apply();
	}

	private boolean isExpanded() {
		// A position beyond the vector counts as folded.
		return position < states.size() && Boolean.TRUE.equals(states.get(position));
	}

	private void apply() {
		final boolean expanded = isExpanded();
		// The limit is set before layout, so the line count read in the posted check is taken
		// under it.
		content.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
		if (more == null) {
			return;
		}
		more.setText(expanded ? "收起" : "全文");
		// Copied to locals because a later bind on a recycled row may repoint the fields before
		// the post runs.
		final TextView text = content;
		final TextView moreView = more;
		// The line count is known only after layout.
		text.post(new Runnable() {
			public void run() {
				int lines = text.getLineCount();
				// With the layout capped at FOLDED_LINES the count alone can miss a long text, so
				// an ellipsis on the last line also marks it long.
				boolean longText = lines > FOLDED_LINES
						|| (lines > 0 && text.getLayout() != null && text.getLayout().getEllipsisCount(lines - 1) > 0);
				// An expanded row keeps "more" visible so it can be folded again.
				moreView.setVisibility(expanded || longText ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Padded again in case the shared vector shrank after bind.
		while (states.size() <= position) {
			states.add(Boolean.FALSE);
		}
		states.set(position, !isExpanded());
		apply();
		if (listener != null) {
			// The outer listener runs after the flag flips and the views update, so it sees the
			// new state.
			listener.onClick(v);
		}
	}
}
