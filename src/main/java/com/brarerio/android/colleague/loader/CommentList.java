/*
 * Builds one flat display list for comment sections: the hot header string, the hot comments, the
 * all header string, then all comments. The setters only store the vectors. rebuild clears the
 * list and fills it again from them, so it must run after a setter before the list changes. Both
 * headers are added even when a vector is null, so an empty list rebuilds to two strings.
 */
package com.brarerio.android.colleague.loader;

import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.WebCommentModel;

import java.util.Vector;

public class CommentList {
    private Vector<WebCommentModel> hotComments;
    private Vector<JSONModel> allComments;
    /**
     * Holds both header Strings and comment models, so readers must check each element's type.
     */
    private Vector<Object> items;

    public CommentList() {
        items = new Vector<Object>();
    }

    private void addHotSection() {
        items.add("热门评论");

        if (hotComments != null) {
            for (WebCommentModel comment : hotComments) {
                items.add(comment);
            }
        }
    }

    private void addAllSection() {
        items.add("全部评论");

        if (allComments != null) {
            for (JSONModel comment : allComments) {
                items.add(comment);
            }
        }
    }


    public Vector<Object> getItems() {
        // Returns the live vector, so a later rebuild changes what callers hold.
        return items;
    }

    public void setHotComments(Vector<WebCommentModel> hotComments) {
        this.hotComments = hotComments;
    }

    public void rebuild() {
        items.clear();
        addHotSection();
        addAllSection();
    }

    public void setAllComments(Vector<JSONModel> allComments) {
        this.allComments = allComments;
    }
}
