/*
 * Run by the owner's handler: with tag "head" it finishes the owner's context, which must then be
 * an Activity; otherwise it hides both bars when visible and shows them when hidden, then flips
 * visible. topLayout is checked for null because the second PhotoTouchToggle constructor never
 * sets it.
 */
package com.brarerio.android.colleague.count;

import android.app.Activity;
import android.view.View;

class ToggleVisibilityTask implements Runnable {

    final PhotoTouchToggle owner;

    ToggleVisibilityTask(PhotoTouchToggle owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        if (null == owner.tag || !owner.tag.equals("head")) {
            if (owner.visible) {
                if (owner.topLayout != null)
                    owner.topLayout.setVisibility(View.GONE);
                owner.bottomLayout.setVisibility(View.GONE);
            } else {
                if (owner.topLayout != null)
                    owner.topLayout.setVisibility(View.VISIBLE);
                owner.bottomLayout.setVisibility(View.VISIBLE);
            }
            owner.visible = !owner.visible;
        } else {
            ((Activity) owner.context).finish();
        }
    }
}
