/*
 * Lists FASTag operators by name and, when a row is tapped, broadcasts the operator id, name,
 * category, display_name and view_bill to this app's receivers with type Fasttag_Services. Only
 * the name is bound into the row. The other fields are read at tap time from the row at the
 * holder's current adapter position. The context for the broadcast is taken from the parent when
 * holders are created.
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

import com.quanelio.Model.Fasttag_Model.FastTagDetails;
import com.quanelio.R;

import java.util.List;

public class FastTag_Adapter extends RecyclerView.Adapter<FastTag_Adapter.MyViewHolder> {

    private List<FastTagDetails> modelList;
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
            details_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            int pos = getAdapterPosition();

            // The five values are read from one row at the same position, so they always describe
            // the same operator.
            String ID = modelList.get(pos).getOperator_id();
            String Title = modelList.get(pos).getOperator_name();
            String Category = modelList.get(pos).getCategory();
            String Display_Name = modelList.get(pos).getDisplay_name();
            String View_Bill = modelList.get(pos).getView_bill();

            switch (id) {
                case R.id.details_layout: {
                    // ProviderSelect here takes the display name before view_bill. Passing them in
                    // the other order would send each value under the other's key.
                    ProviderSelect(ID, Title, Category, Display_Name, View_Bill);
                    break;
                }
            }
        }


    }


    public FastTag_Adapter(List<FastTagDetails> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_operator_rv, parent, false);
        // The context is kept for ProviderSelect, which runs on a tap and has no parent view.
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        FastTagDetails mList = modelList.get(position);


        holder.txt_title.setText(mList.getOperator_name());


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets a distinct view type, so holders are not shared between positions.
        return position;
    }

    private void ProviderSelect(String id, String title, String category, String display_name, String view_bill) {
        Intent updates = new Intent("Reciver");
        // setPackage keeps the broadcast inside this app. Receivers for the action Reciver pick
        // this case by type Fasttag_Services.
        updates.setPackage(context.getPackageName());
        updates.putExtra("type", "Fasttag_Services");
        updates.putExtra("operator_id", id);
        updates.putExtra("operator_name", title);
        updates.putExtra("category", category);
        updates.putExtra("display_name", display_name);
        updates.putExtra("view_bill", view_bill);
        context.sendBroadcast(updates);
    }
}
