/*
 * Shows the server's game routes as a plain list of names and opens the tapped route's address in
 * whatever app handles it. onCreateView builds the list with an empty adapter. onViewCreated then
 * asks for the routes with the stored token and, on a good reply, refills both the routes list and
 * the adapter in the same order. A tap finds its route by row position, so the two lists must stay
 * in step.
 */
package com.altavan.zwyt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.ConfigsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The game tab: the server's game routes by name; tapping one opens its address.
 */
public class MyGameFragment extends Fragment {
    /**
     * Routes behind the rows, index for index with the adapter: tapping row 2 opens the url of
     * routes.get(2).
     */
    private final List<ConfigsBean> routes = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        // Starts empty, so the list shows no rows until a good reply arrives; a failed request or
        // a refused reply leaves it empty.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(routes.get(position).getUrl()))));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RetrofitFactory.getInstance().systemAPI()
                .findGameRoutes(RetrofitFactory.getJSONRequestBodyFromObject(Collections.singletonMap("token", AccountUtils.getToken())))
                .compose(RetrofitFactory.normalTrans(getViewLifecycleOwner()))
                .subscribe(new Observer<SystemBaseBean<List<ConfigsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<List<ConfigsBean>> bean) {
                        // Only code 1 with non-null data counts as success. Any other reply shows
                        // the server's message instead, and only while the fragment still has a
                        // context.
                        if (bean.getCode() == 1 && bean.getData() != null) {
                            routes.clear();
                            routes.addAll(bean.getData());
                            // Cleared and refilled straight from routes so positions match; adding
                            // to an ArrayAdapter refreshes the list by default.
                            adapter.clear();
                            for (ConfigsBean route : routes) adapter.add(route.getName());
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
