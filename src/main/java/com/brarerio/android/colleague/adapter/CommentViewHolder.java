/*
 * Caches the views of one share-comment row so ShareCommentAdapter can reuse an inflated row
 * through its tag.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder
{
    TextView contentText;
    final ShareCommentAdapter owner;
    TextView nameText;
    LinearLayout itemLayout;
    
    CommentViewHolder(ShareCommentAdapter adapter)
    {
        owner = adapter;
    }
}
