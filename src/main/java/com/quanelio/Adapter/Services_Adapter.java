/*
 * Shows online services with a name and a remote image in each row. Tapping a row broadcasts that
 * service's external link to this app's receivers with type dashboard_services. Images are loaded
 * with Glide from a fixed upload base path joined to the row's image file name, with a cross-fade
 * and a fallback icon on error. The context captured in onCreateViewHolder is used both by Glide
 * and by the broadcast.
 */
package com.quanelio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.quanelio.Model.OnlineServices_Model.ServicesDetails;
import com.quanelio.R;

import java.util.List;

public class Services_Adapter extends RecyclerView.Adapter<Services_Adapter.MyViewHolder> {

    private List<ServicesDetails> modelList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_service;
        public ImageView img_service;
        public LinearLayout details_layout;

        public MyViewHolder(View view) {
            super(view);
            txt_service = view.findViewById(R.id.txt_service);
            img_service = view.findViewById(R.id.img_service);

            details_layout = view.findViewById(R.id.details_layout);
            details_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            int pos = getAdapterPosition();
            // The link is read at tap time from the row at the holder's current position, not from
            // bind time.
            String link = modelList.get(pos).getExternal_link();
            switch (id) {
                case R.id.details_layout: {
                    LoadServicesDialog(link);
                    break;
                }
            }
        }
    }


    public Services_Adapter(List<ServicesDetails> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_service_rv, parent, false);
        // Glide in onBindViewHolder and the broadcast both need this context. It is set before any
        // row is bound.
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ServicesDetails mList = modelList.get(position);

        holder.txt_service.setText(mList.getService_name());


        String image = mList.getService_image();
        // The stored file name is appended to the base path as given. If the load fails, Glide
        // shows ic_icon_foreground instead, and Glide.with(context) ties the request to that
        // context's lifecycle.
        Glide.with(context).load("https://services.example/app/public/uploads/" + image).error(R.mipmap.ic_icon_foreground).transition(DrawableTransitionOptions.withCrossFade()).into(holder.img_service);

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With one view type per position, a holder and its loaded image are reused only for the
        // same row.
        return position;
    }

    private void LoadServicesDialog(String link) {
        Intent updates = new Intent("Reciver");
        // The intent is restricted to this app's package. Receivers for the action Reciver read
        // link when type is dashboard_services.
        updates.setPackage(context.getPackageName());
        updates.putExtra("type", "dashboard_services");
        updates.putExtra("link", link);
        context.sendBroadcast(updates);
    }
}
