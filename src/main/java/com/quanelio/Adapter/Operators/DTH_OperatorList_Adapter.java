/*
 * Lists DTH operators by name and, when a row is tapped, broadcasts that row's operator id, name
 * and dth_para to this app's receivers with type DTH_Services. Binding shows only the name. The
 * other two values are read from the list only at tap time, using the holder's current adapter
 * position. The context used for the broadcast comes from the parent in onCreateViewHolder.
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

import com.quanelio.Model.DTH_Model.DTHOperatorListData;
import com.quanelio.R;

import java.util.List;

public class DTH_OperatorList_Adapter extends RecyclerView.Adapter<DTH_OperatorList_Adapter.MyViewHolder> {

    private List<DTHOperatorListData> modelList;
    private Context context;
    private String[] mColors = {"#000000", "#000000", "#000000", "#000000"};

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

            // All three values come from the same row, so the id, name and dth_para sent together
            // always belong to one operator.
            String Operator_Para = modelList.get(pos).getDth_para();
            String ID = modelList.get(pos).getOperator_id();
            String Title = modelList.get(pos).getOperator_name();
            switch (id) {
                case R.id.details_layout: {
                    // Arguments match ProviderSelect's order of id, title, then dth_para. Swapping
                    // them would send each value under the wrong key.
                    ProviderSelect(ID, Title, Operator_Para);
                    break;
                }
            }
        }


    }


    public DTH_OperatorList_Adapter(List<DTHOperatorListData> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_operator_rv, parent, false);
        // The context is stored for ProviderSelect, which has no view to take it from.
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DTHOperatorListData mList = modelList.get(position);


        holder.txt_title.setText(mList.getOperator_name());


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only at the position it was
        // created for.
        return position;
    }

    private void ProviderSelect(String id, String title, String operator_para) {
        Intent updates = new Intent("Reciver");
        // The intent is limited to this app's package. Receivers for the action Reciver branch on
        // type DTH_Services and read operator_id, operator_name and dth_para.
        updates.setPackage(context.getPackageName());
        updates.putExtra("type", "DTH_Services");
        updates.putExtra("operator_id", id);
        updates.putExtra("operator_name", title);
        updates.putExtra("dth_para", operator_para);
        context.sendBroadcast(updates);
    }

}
