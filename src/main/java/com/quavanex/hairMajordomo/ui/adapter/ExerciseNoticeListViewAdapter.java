/*
 * Binds exercise notice entities to list rows, each showing an image, a title, a registration date
 * and a short preview text. Rows are reused through convertView, and every field is filled again
 * on each bind.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.ExerciseEntity;

import java.util.List;

public class ExerciseNoticeListViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference; the adapter never changes it.
     */
    private List<ExerciseEntity> mEntities;

    public ExerciseNoticeListViewAdapter(Context context, List<ExerciseEntity> entities) {
        this.mContext = context;
        this.mEntities = entities;
    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public ExerciseEntity getItem(int position) {
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflated only when there is no row to reuse; the views are filled below for every
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.exercise_notice_item_layout,
                    parent, false);
        }

        ImageView ivExerciseNoticeImage = ViewHolder.getChildView(convertView, R.id.iv_exercise_notice_image);
        TextView tvExerciseNoticeTitle = ViewHolder.getChildView(convertView, R.id.tv_exercise_notice_name);
        TextView tvExerciseNoticeDate = ViewHolder.getChildView(convertView, R.id.tv_exercise_notice_date);
        TextView tvExerciseNoticeIntro = ViewHolder.getChildView(convertView, R.id
                .tv_exercise_notice_intro);

        ExerciseEntity entity = getItem(position);

        // Glide loads into the reused ImageView and shows the placeholder meanwhile.
        Glide.with(mContext).load(entity.getImg_url()).placeholder(R.drawable.empty_photo)
                .crossFade().centerCrop().into(ivExerciseNoticeImage);
        tvExerciseNoticeTitle.setText(entity.getTitle());
        tvExerciseNoticeDate.setText(entity.getRegistration_date());
        // The preview text comes from getPre_comment.
        tvExerciseNoticeIntro.setText(entity.getPre_comment());

        return convertView;
    }
}
