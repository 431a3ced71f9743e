/*
 * Shows wallet report rows with a colored status badge, recipient details on three lines,
 * transaction id, remark, amount with the currency string, and a date reformatted from year-first
 * to day-first. All formatting happens in onBindViewHolder from the LoadMoreData at that position.
 * It uses the two shared date formatters and the context captured in onCreateViewHolder.
 */
package com.quanelio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.Model.Report_Model.Wallet.LoadMoreData;
import com.quanelio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Wallet_Adapter extends RecyclerView.Adapter<Wallet_Adapter.MyViewHolder> {

    private List<LoadMoreData> modelList;
    private Context context;
    /**
     * Both formatters are shared by every bind. SimpleDateFormat holds mutable state, so these
     * instances suit single-threaded use such as binding on the UI thread.
     */
    SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");

    private String[] mColors = {"#000000", "#000000", "#000000", "#000000"};

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_tnxStatus, txt_date, txt_reciver, txt_rrno, txt_remark, txt_amount;
        public LinearLayout details_layout;

        public MyViewHolder(View view) {
            super(view);
            txt_tnxStatus = view.findViewById(R.id.txt_tnxStatus);
            txt_date = view.findViewById(R.id.txt_date);
            txt_reciver = view.findViewById(R.id.txt_reciver);
            txt_rrno = view.findViewById(R.id.txt_rrno);
            txt_remark = view.findViewById(R.id.txt_remark);
            txt_amount = view.findViewById(R.id.txt_amount);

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


    public Wallet_Adapter(List<LoadMoreData> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_wallet_report_rv, parent, false);
        // The context is stored so binding can load drawables and the currency string.
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        LoadMoreData mList = modelList.get(position);

        // Status 1 means success and 2 means pending. Any other value, including unknown codes,
        // shows the red Failed badge, and the padding spaces widen the badge text.
        if (mList.getStatus().equals("1")) {
            holder.txt_tnxStatus.setBackground(context.getResources().getDrawable(R.drawable.circular_green_bg));
            holder.txt_tnxStatus.setText("   Success   ");
        } else if (mList.getStatus().equals("2")) {
            holder.txt_tnxStatus.setBackground(context.getResources().getDrawable(R.drawable.circular_orange_bg));
            holder.txt_tnxStatus.setText("   Pending   ");
        } else {
            holder.txt_tnxStatus.setBackground(context.getResources().getDrawable(R.drawable.circular_red_bg));
            holder.txt_tnxStatus.setText("   Failed   ");
        }

        // The newlines put the user id, name and shop name on separate lines of one view.
        String User = mList.getUser_id() + "\n" + mList.getName() + "\n" + mList.getShop_name();
        holder.txt_reciver.setText(User);
        holder.txt_rrno.setText(mList.getTxn_id());
        holder.txt_remark.setText(mList.getRemark());

        // Only the first ten characters, the year-month-day part, are parsed, which drops any time
        // suffix. The string must have at least ten characters, or substring throws.
        String ReportDate = mList.getDate().substring(0, 10);
        Date Report_date = null;
        try {
            Report_date = input.parse(ReportDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.txt_amount.setText(context.getResources().getString(R.string.currency) + " " + mList.getAmount());
        // The input pattern is year-month-day and the output pattern is day-month-year. A date
        // with year Y, month M and day D prints as D-M-Y, with a two-digit day and month.
        holder.txt_date.setText(output.format(Report_date));


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position as the type means a holder is reused only for the row it was
        // built for.
        return position;
    }

    public void LoadMore(List<LoadMoreData> loadmore) {
        notifyDataSetChanged();
    }
}
