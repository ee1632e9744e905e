/*
 * Looks up the content text view of an Eva row once, at construction, and keeps it with the owning
 * EvaAdapter, so later binds only need to set text.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class EvaViewHolder {

    final EvaAdapter adapter;

    TextView contentText;

    public EvaViewHolder(EvaAdapter adapter, View view) {
        this.adapter = adapter;
        contentText = (TextView) view.findViewById(R.id.text_content);
    }
}
