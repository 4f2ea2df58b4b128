/*
 * Adapts a list of comments for a ListView, with a praise button on each row. getView inflates a
 * row only when none is recycled, caching its child views in a holder. bindView then fills the row
 * and decides whether praise is offered. Praise is disabled with no current user, on the user's
 * own comment, or on a comment already praised. Disabled rows, and every whole row, use the
 * CommentItemClickListener. Enabled praise buttons use PraiseClickListener, which plays the praise
 * animation.
 */
package com.baidu.searchbox.discovery.novel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import novel.novel.sdk.data.base.impl.SystemUtils;
import novel.novel.sdk.data.model.CommentItem;
import novel.novel.sdk.discovery.impl.CommentItemClickListener;
import novel.novel.sdk.discovery.impl.PraiseAnimationListener;
import novel.novel.sdk.util.base.res.ResourceUtils;
import novel.novel.sdk.util.base.widget.ToastUtils;

public class NovelCommentAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public View.OnClickListener commentClickListener;
    public final PraiseClickListener praiseListener = new PraiseClickListener();
    /**
     * setComments replaces this reference with the caller's list, so later changes to that list
     * show up in the adapter.
     */
    public List<CommentItem> comments = new ArrayList<CommentItem>();
    public String currentUsername;
    /** Ids of the comments the reader has praised; empty until setPraisedCommentIds. */
    public Set<String> praisedCommentIds = new HashSet<String>();

    public NovelCommentAdapter(Context context) {
        // Only the inflater is kept from the context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 供外部回调类访问点击监听器
    public static View.OnClickListener accessCommentClickListener(NovelCommentAdapter adapter) {
        return adapter.commentClickListener;
    }

    public static View.OnClickListener accessItemClickListener(NovelCommentAdapter adapter) {
        return adapter.itemClickListener;
    }

    public void setCommentClickListener(View.OnClickListener listener) {
        commentClickListener = listener;
    }

    public void setCurrentUsername(String username) {
        currentUsername = username;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }

    public void setPraisedCommentIds(Set<String> praisedCommentIds) {
        // Must not be null: bindView calls contains on it for every row.
        this.praisedCommentIds = praisedCommentIds;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when comments are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A holder is attached only to newly inflated rows; recycled rows keep theirs in the tag,
        // and bindView relies on it being there.
        if(v == null) {
            v = inflater.inflate(R.layout.novel_comment_list_item, parent, false);
            CommentViewHolder vh = new CommentViewHolder();
            vh.praiseContainer = (LinearLayout) v.findViewById(R.id.comment_praise_container);
            vh.contentView = (TextView) v.findViewById(R.id.commentContent);
            vh.praiseCountView = (TextView) v.findViewById(R.id.comment_praise_number);
            vh.publishTimeView = (TextView) v.findViewById(R.id.publish_time);
            vh.usernameView = (TextView) v.findViewById(R.id.username);
            vh.logoView = (ImageView) v.findViewById(R.id.coment_logo);
            v.setTag(vh);
        }
        bindView(position, v);
        return v;
    }

    public final void bindView(int position, View v) {
        CommentViewHolder holder = (CommentViewHolder) v.getTag();
        CommentItem comment = comments.get(position);
        holder.usernameView.setText(comment.userName);
        holder.contentView.setText(comment.content);
        if (TextUtils.isEmpty(currentUsername) || TextUtils.equals(currentUsername, comment.userName)
            || praisedCommentIds.contains(comment.commentId)) {
            // Disabled branch. Example: with currentUsername "a" and comment.userName "a", the row
            // gets the forbid drawable and color. If the comment's id is also in
            // praisedCommentIds, the animated drawable and its color are used instead.
            int color;
            if (praisedCommentIds.contains(comment.commentId)) {
                holder.logoView.setImageResource(R.drawable.comment_praise_handle_anim);
                color = R.color.novel_comment_forbid_praise_anim;
            } else {
                holder.logoView.setImageResource(R.drawable.comment_praise_handle);
                color = R.color.novel_comment_forbid_praise;
            }   
            holder.praiseCountView.setTextColor(ResourceUtils.getColor(color));
            holder.praiseContainer.setBackgroundResource(R.drawable.comment_praise_number_forbid_bg);
            holder.praiseCountView.setText(String.valueOf(comment.praiseCount));
            // A disabled praise button behaves like a tap on the row rather than sending a praise.
            holder.praiseContainer.setOnClickListener(itemClickListener);
        } else {
            holder.praiseCountView.setTextColor(ResourceUtils.getColor(R.color.novel_comment_clickable_praise));
            holder.logoView.setImageResource(R.drawable.comment_praise_handle);
            holder.praiseContainer.setBackgroundResource(R.drawable.comment_praise_number_bg_selector);
            holder.praiseCountView.setText(String.valueOf(comment.praiseCount));
            // Only this branch wires the praise action; the count text is refreshed in both
            // branches.
            holder.praiseContainer.setOnClickListener(praiseListener); 
        }
        holder.publishTimeView.setText(comment.publishTime);
        // The comment id goes on the praise container under R.id.novel_comment_id, so handlers
        // given that view can tell which comment it belongs to.
        holder.praiseContainer.setTag(R.id.novel_comment_id, comment.commentId);
        v.setOnClickListener(itemClickListener);
    }

    static class CommentViewHolder {
        public LinearLayout praiseContainer;
        public TextView usernameView;
        public TextView publishTimeView;
        public TextView contentView;
        public TextView praiseCountView;
        public ImageView logoView;

        public CommentViewHolder() {}
    }

    /**
     * Created with the adapter so it can reach the comment click listener through the access
     * methods; bindView sets it on every row.
     */
    public View.OnClickListener itemClickListener = new CommentItemClickListener(this);

    /**
     * Inner, not static, so the animation listener it creates can reach the adapter.
     */
    public class PraiseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Context context = view.getContext().getApplicationContext();
            // With no network, it shows a toast and leaves the button unchanged.
            if (!SystemUtils.isNetworkAvailable()) {
                ToastUtils.makeText(view.getContext(), R.string.novel_net_error).show(false);
                return ;
            }
            // The clicked view is the praise container, so the logo and count are looked up among
            // its children.
            ImageView logo = (ImageView) view.findViewById(R.id.coment_logo);
            logo.setImageResource(R.drawable.comment_praise_handle_anim);

            TextView praiseNum = (TextView) view.findViewById(R.id.comment_praise_number);
            Animation praiseAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.novel_praise_animation);
            praiseAnimation.setAnimationListener(new PraiseAnimationListener(this,praiseNum,view));
            // The animation runs on the logo; its listener holds the count view and the container
            // for when the animation ends.
            logo.startAnimation(praiseAnimation);
        }
    }
}
