// Stand-in for the novel SDK's nickname screen (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.discovery.novel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.novelaarmerge.R;

import novel.novel.sdk.data.NovelDataUtils;
import novel.novel.sdk.util.base.widget.ToastUtils;

/** Saves the nickname the reader types and closes with RESULT_OK; an empty name is refused. */
public class NovelInputUserNameActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novel_input_user_name);
        EditText name = findViewById(R.id.user_name_edit);
        findViewById(R.id.user_name_ok).setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.makeText(this, R.string.novel_user_name_empty).show(false);
                return;
            }
            NovelDataUtils.setUserName(this, text);
            setResult(RESULT_OK);
            finish();
        });
    }
}
