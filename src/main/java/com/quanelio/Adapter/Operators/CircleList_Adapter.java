/*
 * Lists circles by name and, on a tap of a row, broadcasts the chosen circle name to this app's
 * receivers under the type recharge_circle. The list is fixed at construction. The context is
 * taken from the parent when holders are created, so the broadcast can be sent later.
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

import com.quanelio.Model.Recharge_Model.CircleListData;
import com.quanelio.R;

import java.util.List;

public class CircleList_Adapter extends RecyclerView.Adapter<CircleList_Adapter.MyViewHolder> {

    private List<CircleListData> modelList;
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
            // The row container receives the tap, and onClick matches on its id.
            details_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            int pos = getAdapterPosition();

            // The name is read at tap time from the row at the holder's current adapter position,
            // not captured when the row was bound.
            String Title = modelList.get(pos).getCircle_name();
            switch (id) {
                case R.id.details_layout: {
                    SendCircle(Title);
                    break;
                }
            }
        }


    }


    public CircleList_Adapter(List<CircleListData> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_circle_rv, parent, false);
        // SendCircle needs a context but is not given a view, so the context is stored here.
        // Holders exist only after this runs.
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        CircleListData mList = modelList.get(position);


        holder.txt_title.setText(mList.getCircle_name());


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position as the type gives each row its own pool, so a holder is reused
        // only for the same position.
        return position;
    }

    private void SendCircle(String name) {
        Intent updates = new Intent("Reciver");
        // Only receivers inside this app registered for the action Reciver get the intent. They
        // read circle_name when type is recharge_circle.
        updates.setPackage(context.getPackageName());
        updates.putExtra("type", "recharge_circle");
        updates.putExtra("circle_name", name);
        context.sendBroadcast(updates);
    }


}
