/*
 * Captures one resume entry's id, name, position and department when created. On click it reopens
 * the editor for that entry with mode "01", whereas MineResumeAddListener passes empty values and
 * "00".
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MineResumeEditClickListener implements View.OnClickListener {
    final ActivityMineResume owner;
    private final String resumeId;
    private final String resumeName;
    private final int position;
    private final String departmentName;

    MineResumeEditClickListener(ActivityMineResume owner, String resumeId, String resumeName, int position, String departmentName) {
        this.owner = owner;
        this.resumeId = resumeId;
        this.resumeName = resumeName;
        this.position = position;
        this.departmentName = departmentName;
    }

    @Override
    public void onClick(View v) {
        owner.startEdit(resumeId, resumeName, position, departmentName, "01");
    }
}
