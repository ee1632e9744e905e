/*
 * Holds the single title TextView of a CommentAdapter header row.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.TextView;

class HeaderHolder {
    TextView text;

    final CommentAdapter adapter;

    HeaderHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
