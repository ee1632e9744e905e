/*
 * Toggles praise on one item using a per-item state in AppPrefs: 0 is not praised, 1 is praised
 * and -1 means a request is in flight.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.model.AskHelpData;

class PraiseClickListener2 implements View.OnClickListener {
    final AskHelpAdapter3 adapter;
    private final AskHelpData helpData;

    PraiseClickListener2(AskHelpAdapter3 adapter,
                         AskHelpData helpData) {
        this.adapter = adapter;
        this.helpData = helpData;
    }

    @Override
    public void onClick(View v) {
        int isPraised = AppPrefs.getPraiseState(adapter.context,helpData.getPid());
        // A -1 state blocks repeated taps until a callback writes 0 or 1 back. A state other than
        // -1, 0 or 1 matches no case, so the tap does nothing.
        if(isPraised == -1){
            //正在发送请求，请等待
            Toast.makeText(adapter.context, "正在发送请求请稍等", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (isPraised){
            // Marking -1 before calling the adapter means a second tap during the request hits the
            // early return above.
            case 0:
                //未点赞,开始发送网络请求
                AppPrefs.setPraiseState(adapter.context,helpData.getPid(),-1);
                adapter.praise(helpData);
                break;
            case 1:
                //已点赞
                AppPrefs.setPraiseState(adapter.context,helpData.getPid(),-1);
                adapter.cancelPraise(helpData);
                break;
        }
    }
}
