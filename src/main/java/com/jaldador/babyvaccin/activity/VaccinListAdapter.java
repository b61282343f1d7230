/*
 * Supplies rows for the vaccine list from activity.vaccins, building each row once and caching it
 * by position. On the first request for a position, getView inflates list_item_vaccin, fills the
 * status icon, the describe() text, the formatted date, the description and the dose icon from the
 * VaccineItem, and stores the row. Later requests return the cached row and ignore the recycled
 * view passed in. clearCache must run whenever vaccins is replaced, or old rows stay at their
 * positions.
 */
package com.jaldador.babyvaccin.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.model.VaccineItem;
import com.jaldador.babyvaccin.update.DateFormatter;

import java.util.HashMap;
import java.util.Map;

//疫苗列表画面
//疫苗列表数据收集类
final class VaccinListAdapter extends BaseAdapter {
    
	VaccinListAdapter(VaccinListActivity activity){
        super();
        viewCache=new HashMap();
        this.activity = activity;
    }
    
	// 疫苗总数
    @Override
    public final int getCount() {
        // A null list counts as empty, so no rows show before the first load; getItem and getView
        // do not check for null and depend on this count.
        return this.activity.vaccins!=null ? this.activity.vaccins.size() : 0; 
    }

    // 指定位置的列表项目
    @Override
    public final Object getItem(int i) {
        return activity.vaccins.get(i);
    }

    // 指定的列表项目Position
    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so ids are not stable across reloads.
        return i;
    }
    
    //清除缓存的数据
    public final void clearCache(){
        // VaccinListLoadCallback calls this before swapping in a new list and notifying the
        // adapter.
        viewCache.clear();
    }

    // 指定位置的疫苗信息
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
    	//从缓冲区中获取画面数据
        View v = (View)viewCache.get(i);
        //从疫苗列表中获取信息
        VaccineItem vaccineitem = (VaccineItem)activity.vaccins.get(i);
        //序号、状态、名称、描述、时间
        if(v == null) {
        	//给定的上下文创建一个LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(activity.activity);
            //视图列表项
            View row = inflater.inflate(R.layout.list_item_vaccin, null);
            //序号、状态、名称、描述、时间
            ImageView typeImage = (ImageView)row.findViewById(R.id.iv_type);
            ImageView statusImage = (ImageView)row.findViewById(R.id.iv_status);
            TextView nameView = (TextView)row.findViewById(R.id.tv_name);
            TextView descView = (TextView)row.findViewById(R.id.tv_desc);
            TextView dateView = (TextView)row.findViewById(R.id.tv_injectdate);
            //状态设定
            if(vaccineitem.getStatus() == 1) {//完成
                // Only getStatus values 1, 0 and -1 set a status icon; any other value keeps the
                // layout's default image.
                statusImage.setImageResource(R.drawable.ok);
            } else if(vaccineitem.getStatus() == 0) {//等待
                statusImage.setImageResource(R.drawable.wait);
            } else if(vaccineitem.getStatus() == -1) {//取消
                statusImage.setImageResource(R.drawable.script_delete);
            }
            //疫苗名称
            nameView.setText(vaccineitem.describe());
            //疫苗接种时间
            dateView.setText(DateFormatter.formatDate(vaccineitem.getDate()));
            //描述
            descView.setText(vaccineitem.getDescription());
            //序号：对应第几针
            if(vaccineitem.getType() == 1) {
                // Only getType values 1 and 2 get a number icon; other values keep the layout
                // default.
                typeImage.setImageResource(R.drawable.ic_num_1);
            }
            //序号：对应第几针
            if(vaccineitem.getType() == 2) {
                typeImage.setImageResource(R.drawable.ic_num_2);
            }
            //缓冲区中设定疫苗列表画面
            viewCache.put(i, row);
            //画面
            v = row;
        }
        // A cached row is returned unchanged, so an item that changed at the same position keeps
        // showing its old values until clearCache runs.
        return v;
    }
    
    /**
     * Keys are boxed Integer positions, and the map holds one inflated row for each position ever
     * shown until it is cleared.
     */
    private Map viewCache;
    
    // 当前VaccinListActivity
    final VaccinListActivity activity;
}
