/*
 * Runs the screen for writing a comment on a book. onCreate sets up the action bar's send button,
 * the text box and its watcher, and the length hint, and reads the book's gid. It also opens the
 * nickname screen if no user name is stored. sendComment checks the text, the network and the user
 * name, then shows the loading view and runs a SendCommentTask whose SendCommentCallback reports
 * back. Helper classes built with this activity reach its views and methods through the static
 * access methods, and post UI work through the two runOnUiThread wrappers. When sendComment needs
 * a nickname, it starts that screen with request code 1, and onActivityResult retries the send on
 * RESULT_OK.
 */
package com.baidu.searchbox.discovery.novel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.BdActionBar;
import com.example.novelaarmerge.R;

import novel.novel.sdk.data.NovelDataUtils;
import novel.novel.sdk.data.base.SendCommentTask;
import novel.novel.sdk.data.base.impl.SystemUtils;
import novel.novel.sdk.data.model.CommentItem;
import novel.novel.sdk.discovery.impl.CommentResultRunnable;
import novel.novel.sdk.discovery.impl.CommentTextWatcher;
import novel.novel.sdk.discovery.impl.SendClickListener;
import novel.novel.sdk.discovery.impl.SendCommentCallback;
import novel.novel.sdk.discovery.impl.ShowMessageRunnable;
import novel.novel.sdk.discovery.impl.framework.NovelBaseActivity;
import novel.novel.sdk.framework.config.DebugConfig;
import novel.novel.sdk.framework.sdk.impl.ActivityInitHelper;
import novel.novel.sdk.framework.widget.NovelActionBarWrapper;
import novel.novel.sdk.util.base.widget.ToastUtils;

public class DiscoveryNovelWriteCommentActivity extends NovelBaseActivity {

    public static final boolean DEBUG = DebugConfig.DEBUG;

    public NovelActionBarWrapper actionBar;
    public EditText commentEdit;
    public View loadingView;
    public TextView textNumView;
    public TextView inputTipView;

    public String userName;
    /**
     * Stays -1 when the launching intent carries no "gid" extra.
     */
    public long gid=-1;

    public TextWatcher textWatcher = new CommentTextWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base activity is not ready, it finishes before any view or field is set, so no
        // other method should run on such an instance.
        if(!isReady()){
            this.finish();
            return;
        }
        ActivityInitHelper.init(this);
        Intent intent = getIntent();
        int enterAnima = R.anim.slide_in_from_right;
        if(null != intent){
            // A caller may replace the entry animation through the "enter_anim_starting" extra;
            // the exit and return animations are fixed.
            enterAnima = intent.getIntExtra("enter_anim_starting",R.anim.slide_in_from_right);
        }
        setTransitionAnimations(
                enterAnima,R.anim.slide_out_to_left,R.anim.slide_in_from_left,R.anim.slide_out_to_right);
        setContentView(R.layout.discovery_novel_write_comment_layout);

        // 标题栏加载
        actionBar = getNovelActionBar();
        setActionBarTemplate(R.drawable.novel_titile_bar_bg,NovelActionBar.TitleTemplate.WHITE_TITLE_TEMPLATE);
        actionBar.setTitle(getString(R.string.novel_write_comment));
        actionBar.setRightZoneVisibility(View.VISIBLE);
        BdActionBar textBar = actionBar.bdActionBar;
        if (textBar != null) {
            textBar.setRightTxtZone1Text(R.string.novel_send);
        }
        BdActionBar backgroundBar = actionBar.bdActionBar;
        if (backgroundBar != null) {
            backgroundBar.setTxtZoneBackgroundResource(R.drawable.tab_bar_home_btn_bg_selector);
        }
        // The send button's only handler is this listener; it gets the activity so it can call
        // back through the static access methods.
        SendClickListener sendClickListener = new SendClickListener(this);
        BdActionBar clickBar = actionBar.bdActionBar;
        if (clickBar != null) {
            clickBar.setRightTxtZone1OnClickListener(sendClickListener);
        }

        inputTipView = (TextView)findViewById(R.id.input_tip);
        commentEdit = (EditText)findViewById(R.id.comment_edit);
        commentEdit.addTextChangedListener(textWatcher);
        textNumView = (TextView)findViewById(R.id.text_num);
        // 225 is the same limit that sendComment enforces on getCommentLength.
        textNumView.setText(getString(R.string.novel_comment_text_num, String.valueOf(225)));
        loadingView = findViewById(R.id.loading);
        // Reads the gid from getIntent() again rather than the null-checked intent above.
        gid = getIntent().getLongExtra("gid",-1);
        userName = NovelDataUtils.getUserName(this);
        /** 如果没有昵称，则转向昵称输入界面 */
        if (TextUtils.isEmpty(userName)) {
            // This early redirect starts the nickname screen without a result, so nothing is sent
            // when it returns; sendComment uses a different redirect that does expect a result.
            Intent intentGoNickName = new Intent(this, NovelInputUserNameActivity.class);
            intentGoNickName.putExtra("gid", gid);
            SystemUtils.startActivitySafely( this, intentGoNickName);
        }
    }

    // 供外部回调类访问本页面的方法与控件
    public static int accessCommentLength(DiscoveryNovelWriteCommentActivity activity) {
        return activity.getCommentLength();
    }

    public static void accessShowMessage(DiscoveryNovelWriteCommentActivity activity, String message) {
        activity.showMessageOnUiThread(message);
    }

    public static void accessShowCommentResult(DiscoveryNovelWriteCommentActivity activity, CommentItem comment) {
        activity.showCommentResultOnUiThread(comment);
    }

    public static TextView accessTextNumView(DiscoveryNovelWriteCommentActivity activity) {
        return activity.textNumView;
    }

    public static TextView accessInputTipView(DiscoveryNovelWriteCommentActivity activity) {
        return activity.inputTipView;
    }

    public static void accessSendComment(DiscoveryNovelWriteCommentActivity activity) {
        activity.sendComment();
    }

    public static View accessLoadingView(DiscoveryNovelWriteCommentActivity activity) {
        return activity.loadingView;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callbacks may run off the main thread, so the message is shown by posting a
     * ShowMessageRunnable to the UI thread.
     */
    public final void showMessageOnUiThread(final String message) {
        this.runOnUiThread(new ShowMessageRunnable(this, message));
    }


    /**
     * 计算输入的文字长度,换行符算15个字符,其余每个字符算1个字符
     */
    public final int getCommentLength() {
        String content = commentEdit.getText().toString();
        int enterCharNum = 0;
        // Example: "ab\nc" has length 4 with one newline, giving (4 - 1) + 1 * 15 = 18.
        for(int i =0; i < content.length(); i++) {
            if(content.charAt(i) == '\n') {
                enterCharNum++;
            }
        }
        return (content.length()- enterCharNum) + (enterCharNum * 15);
    }

    public final void sendComment() {
        String comment = commentEdit.getText().toString();
        int length = getCommentLength();
        // Checks run in this order: empty or whitespace-only text, weighted length over 225, no
        // network, then a missing nickname. The first match sets a tip or shows a toast and stops
        // the send.
        if(commentEdit.getText().toString().trim().length() == 0) {
            inputTipView.setText(R.string.novel_comment_content_is_null);
        } else if(length > 225) {
            inputTipView.setText(R.string.novel_comment_content_too_much);
        } else if (!SystemUtils.isNetworkAvailable()) {
            ToastUtils.makeText(this, getString(R.string.novel_net_error)).show(false);
        } else if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(userName = NovelDataUtils.getUserName(this))) {
            /** 如果没有昵称，则转向昵称输入界面 */
            Intent intentGoNickName = new Intent(DiscoveryNovelWriteCommentActivity.this, NovelInputUserNameActivity.class);
            // Reached only when the cached userName is empty and reloading it also gives empty.
            // The assignment in the condition caches a name stored since onCreate, so the send
            // goes ahead with it.
            intentGoNickName.putExtra("gid", gid);
            intentGoNickName.putExtra("key_send_comment", true);
            // Request code 1 is the one onActivityResult checks before retrying the send.
            startActivityForResult(intentGoNickName, 1);
        }else {
            // The loading view is shown before the task starts.
            loadingView.setVisibility(View.VISIBLE);
            // The task takes the gid straight from the intent with default -1L, not from the gid
            // field.
            SendCommentTask task = new SendCommentTask(getIntent().getLongExtra("gid",-1L),1);
            task.content = comment;
            task.userName = userName;
            // The callback keeps the submitted text alongside the activity.
            task.callback = new SendCommentCallback(this, comment);
            task.execute();
        }
    }

    public final void showCommentResultOnUiThread(final CommentItem comment) {
        this.runOnUiThread(new CommentResultRunnable(this, comment));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calling sendComment again repeats every check and reloads the nickname, which the
        // nickname screen is expected to have stored.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            sendComment();
        }
    }
}
