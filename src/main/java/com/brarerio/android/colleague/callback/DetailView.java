/*
 * View contract for a detail screen that submits content, resets, refreshes, and exposes its
 * title, text, content and hint.
 */
package com.brarerio.android.colleague.callback;

public interface DetailView {

    void submit(Object model, Object targetId, String content);

    void reset();

    void refresh();

    void setTitle(String title);

    void show2();

    void setText(String text);

    String getText();

    String getContent();

    String getHint();
}
