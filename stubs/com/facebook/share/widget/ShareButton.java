// Stand-in for the Facebook SDK's share button: a plain button that keeps the content to share;
// there is no share service to send it to.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.ShareOpenGraphContent;

public class ShareButton extends Button {
    private ShareOpenGraphContent shareContent;

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareContent(ShareOpenGraphContent shareContent) {
        this.shareContent = shareContent;
    }
}
