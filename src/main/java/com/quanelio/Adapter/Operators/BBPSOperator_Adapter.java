/*
 * Shows bill-payment operators by name and, when a row is tapped, broadcasts that operator's id,
 * name, category, view_bill and display_name to this app's receivers with type BBPS_Services.
 * filterList can replace the list. Binding, counting and click lookups all read the same field, so
 * they stay in step. The context is captured when holders are created, and every broadcast uses
 * it.
 */
package com.quanelio.Adapter.Operators;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.Model.BBPS_Model.BBPSOperatorListData;
import com.quanelio.R;

import java.util.List;

public class BBPSOperator_Adapter extends RecyclerView.Adapter<BBPSOperator_Adapter.MyViewHolder> {

    /**
     * This is the list currently shown. filterList replaces it outright and keeps a reference to
     * the passed list rather than a copy.
     */
    private List<BBPSOperatorListData> modelList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_title;
        public ImageView img_operator;
        public RelativeLayout details_layout;

        public MyViewHolder(View view) {
            super(view);
            txt_title = view.findViewById(R.id.txt_title);
            img_operator = view.findViewById(R.id.img_operator);

            details_layout = view.findViewById(R.id.details_layout);
            // The whole row area is the tap target, and onClick dispatches on this view's id.
            details_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }

            // Every field comes from the row at the current adapter position. After filterList,
            // that row belongs to the filtered list. A tap made before the new layout has no
            // position and is ignored.
            String ID = modelList.get(pos).getOperator_id();
            String Title = modelList.get(pos).getOperator_name();
            String Category = modelList.get(pos).getCategory();
            String view_bill = modelList.get(pos).getView_bill();
            String display_name = modelList.get(pos).getDisplay_name();
            // Only the details_layout id sends a broadcast. Any other id reads the row and does
            // nothing with it.
            switch (id) {
                case R.id.details_layout: {
                    ProviderSelect(ID, Title, Category, view_bill, display_name);
                    break;
                }
            }
        }


    }

    public BBPSOperator_Adapter(List<BBPSOperatorListData> modelList) {
        this.modelList = modelList;
    }

    public void filterList(List<BBPSOperatorListData> filterlist) {
        modelList = filterlist;
        // notifyDataSetChanged rebinds every row and discards old positions, so a filter result of
        // any size redraws correctly. An empty list shows no rows.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_operator_rv, parent, false);
        // ProviderSelect runs on a tap and has no parent view, so the context is kept here. It is
        // set before any holder exists, so clicks always find it.
        context = parent.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        BBPSOperatorListData mList = modelList.get(position);


        holder.txt_title.setText(mList.getOperator_name());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder is reused only at the same
        // position.
        return position;
    }

    private void ProviderSelect(String id, String title, String category, String view_bill, String display_name) {
        Intent updates = new Intent("Reciver");
        // setPackage limits delivery to receivers in this app that listen for the action Reciver.
        // They tell the adapters apart by the type extra.
        updates.setPackage(context.getPackageName());
        updates.putExtra("type", "BBPS_Services");
        updates.putExtra("operator_id", id);
        updates.putExtra("operator_name", title);
        updates.putExtra("category", category);
        updates.putExtra("view_bill", view_bill);
        updates.putExtra("display_name", display_name);
        context.sendBroadcast(updates);
    }
}
