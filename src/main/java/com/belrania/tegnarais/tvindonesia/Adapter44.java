/*
 * Binds the activity's dataparse list to a grid. Each row is inflated from json_id, and its child
 * views are cached in a ViewHolderItem stored as the view's tag. The five strings of the Json44 at
 * that position are then copied into those views. The adapter keeps no data of its own, so after
 * dataparse changes the activity must call notifyDataSetChanged before the grid asks again for
 * getCount and getView.
 */
package com.belrania.tegnarais.tvindonesia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class Adapter44 extends BaseAdapter {

    DaftarList44 main;
    private Context mContext;

    Adapter44(DaftarList44 main) {
        this.main = main;
    }

    public int getCount() {
        // The count is read live from the activity's list, so it follows appends without any copy.
        return main.dataparse.size();
    }

    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the Json44 entry; a caller that needs the
        // entry must index dataparse.
        return position;
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem holder = new ViewHolderItem();

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) main
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.json_id, null);

            holder.judul = convertView.findViewById(R.id.name2);
            holder.info = convertView.findViewById(R.id.name);
            holder.link_tv = convertView.findViewById(R.id.code);
            holder.link_tv2 = convertView.findViewById(R.id.code2);
            holder.link_tv3 = convertView.findViewById(R.id.code3);
            holder.ImageList = convertView.findViewById(R.id.imageView);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }



        // Every field is rewritten on each call because a recycled row still shows the text of the
        // position it last displayed.
        holder.judul.setText(main.dataparse.get(position).judul);
        holder.info.setText(main.dataparse.get(position).info);
        holder.link_tv.setText(main.dataparse.get(position).link_tv);
        holder.link_tv2.setText(main.dataparse.get(position).link_tv2);
        holder.link_tv3.setText(main.dataparse.get(position).link_tv3);


        holder.ImageList.setBackgroundResource(R.drawable.logo_tv);





        return convertView;
    }


    static class ViewHolderItem {

        TextView judul;
        TextView info;
        TextView link_tv;
        TextView link_tv2;
        TextView link_tv3;
        ImageView ImageList;
    }



}
