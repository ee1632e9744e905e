/*
 * Checkbox handler in the photo-wall picker. It keeps the activity's selectedImages and wallPhotos
 * lists in step with the tapped photo's path, then calls updateCount.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.brarerio.android.colleague.model.PhotoWall;

class PhotoCheckListener implements View.OnClickListener {
    final PhotowallPickerAdapter owner;
    private final String path;

    PhotoCheckListener(PhotowallPickerAdapter adapter, String path) {
        this.owner = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        // The box has already toggled when onClick runs, so unchecked means the user just
        // deselected this photo.
        if (!cb.isChecked()) {

            owner.activity.selectedImages.remove(path);

            int i = 0;
            // Finds the first wall photo whose path matches, ignoring case; i ends equal to the
            // size when none matches, and then nothing is removed.
            for (; i < owner.activity.wallPhotos.size(); i++) {
                if (owner.activity.wallPhotos.get(i).path.equalsIgnoreCase(path)) {
                    break;
                }
            }

            if (i < owner.activity.wallPhotos.size()) {
                owner.activity.wallPhotos.remove(i);
            }
        } else {

            // Caps the selection at 5: with 5 already selected, a further check shows a toast and
            // returns before updateCount.
            if (owner.activity.selectedImages.size() >= 5) {
                Toast.makeText(owner.activity, "最多选择5张图", Toast.LENGTH_SHORT).show();
                return;
            }

            owner.activity.selectedImages.add(path);
            PhotoWall ph = new PhotoWall("", path, path);
            ph.path = path;
            owner.activity.wallPhotos.add(ph);
        }

        owner.activity.updateCount();
    }
}
