/*
 * Shows saved account names in a drop-down popup list and reports taps back through a listener.
 * The constructor inflates the popup layout and binds an adapter over the caller's list, which
 * both the outer class and the adapter read. Tapping a row passes its position to
 * OnItemClickListener, and tapping a delete icon passes it to onItemDeleteClickListener. The list
 * is held by reference rather than copied, so the caller's changes appear once the adapter
 * refreshes.
 */
package com.calmeto.smartclient.ess.utils.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.SavedAccountBean;

import java.util.List;

public class SavedAccountPopWindow extends PopupWindow {

    private LayoutInflater inflater;
    private List<SavedAccountBean> dataList;
    private ListView mListView;
    private MyAdapter mAdapter;
    private SaveAccountOnClickListener onClickListener;

    /**
     * width is in pixels and sets the popup's width, while its height wraps the list.
     */
    public SavedAccountPopWindow(Context context, int width, List<SavedAccountBean> dataList, SaveAccountOnClickListener listener) {
        super(context);

        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.onClickListener = listener;
        init(width);
    }

    private void init(int width) {
        View view = inflater.inflate(R.layout.save_account_popup_window_layout, null);

        // The popup content is drawn at 90% opacity.
        view.setAlpha(0.9f);
        setContentView(view);
        setWidth(width);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives input focus while it is shown.
        setFocusable(true);
        setBackgroundDrawable(null);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new MyAdapter(dataList);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position is the row index, which is also the index in dataList because rows map
                // one to one onto list entries.
                onClickListener.OnItemClickListener(position);
            }
        });
    }


    private class MyAdapter extends BaseAdapter {
        private List<SavedAccountBean> list;

        public MyAdapter(List<SavedAccountBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Caps the list at ten rows: 14 accounts show 10, 3 show 3, and none show 0. list and
            // dataList are the same list given to the constructor.
            int count = dataList.size();
            if (count > 0) {
                return (list.size() >= 10 ? 10 : count);
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new view stores its holder as its tag and a reused view reads
            // it back, which avoids repeated findViewById calls.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.svaed_account_pop_layout, null);
                viewHolder.tvName = convertView.findViewById(R.id.account_name_tv);
                viewHolder.tvPassword = convertView.findViewById(R.id.account_pwd_tv);
                viewHolder.deleteIv = convertView.findViewById(R.id.account_delete_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            SavedAccountBean bean = null;
            // A position outside the list is logged, and the name is not set for that row.
            try {
                bean = list.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bean != null) {
                viewHolder.tvName.setText(bean.getAccountName());
            }

            // The listener is set on every bind so the click uses this row's current position, not
            // one from an earlier binding of the recycled view.
            viewHolder.deleteIv.setOnClickListener(v -> {
                onClickListener.onItemDeleteClickListener(position);
                // Refreshes the rows after the listener runs, so any removal the listener makes in
                // the shared list shows at once.
                notifyDataSetChanged();
            });
            return convertView;
        }

    }

    private class ViewHolder {
        private TextView tvName;
        private TextView tvPassword;
        private ImageView deleteIv;
    }

    /**
     * Positions passed to both methods are indexes into the list given to the constructor.
     */
    public interface SaveAccountOnClickListener {
        void OnItemClickListener(int position);

        void onItemDeleteClickListener(int position);
    }
}
