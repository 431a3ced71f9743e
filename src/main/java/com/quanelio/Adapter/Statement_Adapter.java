/*
 * Shows mini-statement entries as read-only rows with credit or debit, date, amount with the app's
 * currency string, and narration. Each row is formatted entirely in onBindViewHolder from the
 * matching StatementDetails. The context captured in onCreateViewHolder supplies the colors and
 * the currency string.
 */
package com.quanelio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.Model.AEPS_Model.MiniStatement.StatementDetails;
import com.quanelio.R;

import java.util.List;

public class Statement_Adapter extends RecyclerView.Adapter<Statement_Adapter.MyViewHolder> {

    private List<StatementDetails> modelList;
    private Context context;
    private String[] mColors = {"#000000", "#000000", "#000000", "#000000"};

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_tnxType, txt_date, txt_amount, txt_narration;
        public LinearLayout details_layout;

        public MyViewHolder(View view) {
            super(view);
            txt_tnxType = view.findViewById(R.id.txt_tnxType);
            txt_date = view.findViewById(R.id.txt_date);
            txt_amount = view.findViewById(R.id.txt_amount);
            txt_narration = view.findViewById(R.id.txt_narration);

            details_layout = view.findViewById(R.id.details_layout);


        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.details_layout: {

                    break;

                }
            }
        }
    }


    public Statement_Adapter(List<StatementDetails> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_statement_rv, parent, false);
        // The context is kept so onBindViewHolder can read colors and strings. Binding always
        // follows holder creation, so it is set by then.
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StatementDetails mList = modelList.get(position);

        // Only the exact value C counts as credit. Every other value, including lower-case c, is
        // shown as Debit in red. equals is called on the value itself, so the type must not be
        // null.
        if (mList.getTxnType().equals("C")) {
            holder.txt_tnxType.setText("Credit");
            holder.txt_tnxType.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.txt_tnxType.setText("Debit");
            holder.txt_tnxType.setTextColor(context.getResources().getColor(R.color.red));
        }

        // The newline puts the label on its own line above the date in the same view.
        holder.txt_date.setText("Date\n" + mList.getDate());
        // For an amount of 500, this reads Amount: then the currency text from resources, then 500
        // /-.
        holder.txt_amount.setText("Amount: " + context.getResources().getString(R.string.currency) + " " + mList.getAmount() + " /-");
        holder.txt_narration.setText(mList.getNarration());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so holders are reused only at the same row.
        return position;
    }

}
