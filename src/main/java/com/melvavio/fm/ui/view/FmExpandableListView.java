/*
 * Builds a two-level side menu. Callers add groups with createItems and then call
 * notifyDataSetChanged, which attaches an inner adapter on first use and refreshes it after that.
 * The adapter reads the same sideGroupItems list that the view fills. A parallel arrowStates list,
 * with one Boolean per group position, records whether each group's arrow points up, so
 * getGroupView animates an arrow only when its group's expanded state changes.
 */
package com.melvavio.fm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.ui.model.SideChildItem;
import com.melvavio.fm.ui.model.SideGroupItem;

import java.util.ArrayList;
import java.util.List;

public class FmExpandableListView extends ExpandableListView {

	private ExpandableSidesAdapter adapter;
	private List<SideGroupItem> sideGroupItems = new ArrayList<SideGroupItem>();
	private int screenWidth;// 屏幕的宽
	private int menuWidth;// 侧边栏的宽
	/**
	 * Indexed by group position. It must hold at least as many entries as there are groups before
	 * any group row is built, or getGroupView throws IndexOutOfBoundsException.
	 */
	private List<Boolean> arrowStates = new ArrayList<Boolean>();// 用来存放点击父项时箭头的方向
	
	private int menuHeight;//侧边栏的高
	
	private View rootView;
	private Context context;
	public FmExpandableListView(Context context) {
		super(context);
		this.context = context;
	}
	public FmExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
	}
	public interface OnMItemClickedListener {
		void onMItemClicked(AdapterView<?> parent, View view, int position,
				long id);
	}
	/**
	 * The first call creates the adapter, which sizes arrowStates from the groups present at that
	 * moment. Later calls add an arrow state for each group added since, then refresh.
	 */
	public void notifyDataSetChanged(){
		if (adapter == null) {
			adapter = new ExpandableSidesAdapter(sideGroupItems);
			this.setAdapter(adapter);
		}else {
			while (arrowStates.size() < sideGroupItems.size()) {
				arrowStates.add(false);
			}
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * @param iconResId - 父项的图标资源
	 * @param groupName - 父项名称
	 * @param childItem	- 子项
	 */
	public void createItems(final int iconResId, final String groupName,final List<SideChildItem> childItem){
		// Groups are only added to the list here; nothing is shown until notifyDataSetChanged is
		// called. The group id is left unset, so getGroupView tags these rows with null.
		SideGroupItem sideGroupItem = new SideGroupItem();
		sideGroupItem.setGroupName(groupName);
		sideGroupItem.setGroupIconResId(iconResId);
		sideGroupItem.setChildItems(childItem);
		sideGroupItems.add(sideGroupItem);
	}
	public void setOnMItemClickedListener(
			OnMItemClickedListener onMItemClickedListener) {
	}
	
	private ImageView iv_close;

	/**
	 * Shares the outer arrowStates list and context. The constructor adds one false entry for each
	 * group already present, which covers the first notifyDataSetChanged call.
	 */
	class ExpandableSidesAdapter extends BaseExpandableListAdapter {
		private List<SideGroupItem> groupItems;
		private ViewHolder holder;
		private ChildViewHolder childholder;
		public ExpandableSidesAdapter(List<SideGroupItem> groupItems) {
			this.groupItems = groupItems;
			for (int i = 0; i < groupItems.size(); i++) {
				arrowStates.add(false);
			}
		}

		/**
		 * Swaps in a new group list and refreshes. arrowStates is not resized here, so a longer
		 * list needs matching entries added before the next group row is built.
		 */
		public void notifyDataSetChanged(List<SideGroupItem> groupItems) {
			this.groupItems = groupItems;
			super.notifyDataSetChanged();
		}
		private class ChildViewHolder {
			TextView childName;
		}
		private class ViewHolder {
			ImageView icon;
			TextView groupName;
			ImageView arrow;
		}
		@Override
		public Object getGroup(int groupPosition) {
			return groupItems.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupItems.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Positions double as ids for both groups and children.
			return groupPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return groupItems.get(groupPosition).getChildItems();
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return groupItems.get(groupPosition).getChildItems().size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertChildView, ViewGroup parent) {
			// A new row is inflated on every call and convertChildView is not reused. The row is
			// tagged with the child's id.
			childholder = new ChildViewHolder();
			View view = LayoutInflater.from(context).inflate(
					R.layout.ht_expandable_sides_child_list_item, null);
			view.setTag(groupItems.get(groupPosition).getChildItems()
					.get(childPosition).getChildId());
			childholder.childName = (TextView) view.findViewById(R.id.text);
			childholder.childName.setText(groupItems.get(groupPosition)
					.getChildItems().get(childPosition).getChildName());
			return view;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			holder = new ViewHolder();
			View view = LayoutInflater.from(context).inflate(R.layout.ht_expandable_sides_group_list_item, null);
			view.setTag(groupItems.get(groupPosition).getGroupId());
			holder.groupName = (TextView) view.findViewById(R.id.text);
			holder.arrow = (ImageView) view.findViewById(R.id.arrow);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.groupName.setText(groupItems.get(groupPosition).getGroupName());
			holder.icon.setImageResource(groupItems.get(groupPosition).getGroupIconResId());
			// The arrow is hidden for a group with no children, but the branches below still
			// record that group's state.
			if (getChildrenCount(groupPosition) == 0) {
				holder.arrow.setVisibility(View.GONE);
			}
			// Example: a collapsed group whose state is false is tapped open, so isExpanded is
			// true and the state is false. The arrow rotates up and the state becomes true. Later
			// redraws while the group stays open skip the animation because the state is already
			// true.
			if (isExpanded) {
				view.setBackgroundResource(R.color.white);
				if (!arrowStates.get(groupPosition)) {
					rotateToUp(holder.arrow);
				}
				arrowStates.set(groupPosition, true);
			}else {
				view.setBackgroundResource(R.color.sides_menu_bg_gray);
				if (arrowStates.get(groupPosition)) {
					rotateToDown(holder.arrow);
				}
				arrowStates.set(groupPosition, false);
			}
			return view;
		}

	}
	private void rotateToUp(View view){
		// Turns the view from 0 to 180 degrees about its own centre (0.5 of its width and height)
		// in 100 ms. setFillAfter keeps the view at 180 once the animation ends.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(100);
		rotateAnimation.setFillAfter(true);
		view.startAnimation(rotateAnimation);
		
	}
	private void rotateToDown(View view){
		// Reverses rotateToUp, turning from 180 back to 0 about the same centre and also holding
		// the final angle.
		RotateAnimation rotateAnimationDown = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimationDown.setDuration(100);
		rotateAnimationDown.setFillAfter(true);
		view.startAnimation(rotateAnimationDown);
	}
}
