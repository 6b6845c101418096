/*
 * Binds CommitFragment's view fields to the views under a given layout root, sends clicks from
 * eleven of those views to the fragment's single onViewClicked handler, and undoes all of this in
 * unbind. The constructor looks up each id in source, casts the view to the field's declared type
 * and stores it on the target. For each clickable view it also keeps its own reference, so that
 * unbind can later detach the listener. unbind may run at most once after construction: it first
 * clears the target reference, then nulls every bound field, then removes each stored listener.
 */
package com.nornelix.lawfirms.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class CommitFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CommitFragment target;
    /**
     * Each of these view fields holds one view that was given a click listener, so that unbind can
     * remove that listener again; only the eleven clickable views are stored this way.
     */
    private View view2131230947;
    private View view2131231018;
    private View view2131231019;
    private View view2131231023;
    private View view2131231024;
    private View view2131231017;
    private View view2131231009;
    private View view2131231020;
    private View view2131231021;
    private View view2131231297;
    private View view2131231296;

    /**
     * Every lookup is required. If source lacks any id, or a view is not of the expected type, the
     * library throws IllegalStateException with the quoted description, and any fields bound
     * before that point stay set on the target.
     */
    public CommitFragment_ViewBinding(final CommitFragment target, View source) {
        this.target = target;

        // view is reused for every clickable lookup: the view is found as a plain View first, so
        // the same object can be cast into the field, saved for unbind and given a listener.
        View view;
        target.img_fqtj_guding = Utils.findRequiredViewAsType(source, R.id.img_fqtj_guding, "field 'img_fqtj_guding'", ImageView.class);
        target.img_fqtj_linshi = Utils.findRequiredViewAsType(source, R.id.img_fqtj_linshi, "field 'img_fqtj_linshi'", ImageView.class);
        target.img_fqtj_shunxu = Utils.findRequiredViewAsType(source, R.id.img_fqtj_shunxu, "field 'img_fqtj_shunxu'", ImageView.class);
        target.img_fqtj_tongbu = Utils.findRequiredViewAsType(source, R.id.img_fqtj_tongbu, "field 'img_fqtj_tongbu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_fqtj_lin_add, "field 'img_fqtj_lin_add' and method 'onViewClicked'");
        target.img_fqtj_lin_add = Utils.castView(view, R.id.img_fqtj_lin_add, "field 'img_fqtj_lin_add'", ImageView.class);
        view2131230947 = view;
        // Each listener captures the final target parameter rather than this.target, so it keeps
        // calling the fragment until unbind removes it; DebouncingOnClickListener forwards a tap
        // to doClick and ignores further taps until its re-enable runnable runs on the view's
        // queue.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this one handler, so the fragment must tell them apart
                // by p0's id.
                target.onViewClicked(p0);
            }
        });
        // img_fqtj_lin_add is the only ImageView here that gets a listener; the other image fields
        // are bound without click handling.
        target.img_fqtj_ls = Utils.findRequiredViewAsType(source, R.id.img_fqtj_ls, "field 'img_fqtj_ls'", ImageView.class);
        target.img_fqtj_qy = Utils.findRequiredViewAsType(source, R.id.img_fqtj_qy, "field 'img_fqtj_qy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fqtj_guding, "field 'll_fqtj_guding' and method 'onViewClicked'");
        target.ll_fqtj_guding = Utils.castView(view, R.id.ll_fqtj_guding, "field 'll_fqtj_guding'", LinearLayout.class);
        view2131231018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fqtj_linshi, "field 'll_fqtj_linshi' and method 'onViewClicked'");
        target.ll_fqtj_linshi = Utils.castView(view, R.id.ll_fqtj_linshi, "field 'll_fqtj_linshi'", LinearLayout.class);
        view2131231019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fqtj_shunxu, "field 'll_fqtj_shunxu' and method 'onViewClicked'");
        target.ll_fqtj_shunxu = Utils.castView(view, R.id.ll_fqtj_shunxu, "field 'll_fqtj_shunxu'", LinearLayout.class);
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fqtj_tongbu, "field 'll_fqtj_tongbu' and method 'onViewClicked'");
        target.ll_fqtj_tongbu = Utils.castView(view, R.id.ll_fqtj_tongbu, "field 'll_fqtj_tongbu'", LinearLayout.class);
        view2131231024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_fqtj_choose and ll_fqtj_shezhi get fields only; clicks on them are not routed
        // anywhere by this class.
        target.ll_fqtj_choose = Utils.findRequiredViewAsType(source, R.id.ll_fqtj_choose, "field 'll_fqtj_choose'", LinearLayout.class);
        target.ll_fqtj_shezhi = Utils.findRequiredViewAsType(source, R.id.ll_fqtj_shezhi, "field 'll_fqtj_shezhi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_fqtj_choose_gliu, "field 'll_fqtj_choose_gliu' and method 'onViewClicked'");
        target.ll_fqtj_choose_gliu = Utils.castView(view, R.id.ll_fqtj_choose_gliu, "field 'll_fqtj_choose_gliu'", LinearLayout.class);
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cho_qy, "field 'll_cho_qy' and method 'onViewClicked'");
        target.ll_cho_qy = Utils.castView(view, R.id.ll_cho_qy, "field 'll_cho_qy'", LinearLayout.class);
        view2131231009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_fqlx = Utils.findRequiredViewAsType(source, R.id.ll_fqlx, "field 'll_fqlx'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_fqtj_ls, "field 'll_fqtj_ls' and method 'onViewClicked'");
        target.ll_fqtj_ls = Utils.castView(view, R.id.ll_fqtj_ls, "field 'll_fqtj_ls'", LinearLayout.class);
        view2131231020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fqtj_qy, "field 'll_fqtj_qy' and method 'onViewClicked'");
        target.ll_fqtj_qy = Utils.castView(view, R.id.ll_fqtj_qy, "field 'll_fqtj_qy'", LinearLayout.class);
        view2131231021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text inputs and labels bound below are plain field bindings, and none of them
        // receives a listener from this class.
        target.edt_fqtj_title = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_title, "field 'edt_fqtj_title'", EditText.class);
        target.edt_fqtj_content = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_content, "field 'edt_fqtj_content'", EditText.class);
        target.tv_fqtj_title_sum = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_title_sum, "field 'tv_fqtj_title_sum'", TextView.class);
        target.tv_fqtj_content_sum = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_content_sum, "field 'tv_fqtj_content_sum'", TextView.class);
        target.tv_fqtj_first_liuname = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_first_liuname, "field 'tv_fqtj_first_liuname'", TextView.class);
        // tv_commit_upfile and tv_comit are the last two clickable views, and both also go to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_commit_upfile, "field 'tv_commit_upfile' and method 'onViewClicked'");
        target.tv_commit_upfile = Utils.castView(view, R.id.tv_commit_upfile, "field 'tv_commit_upfile'", TextView.class);
        view2131231297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comit, "field 'tv_comit' and method 'onViewClicked'");
        target.tv_comit = Utils.castView(view, R.id.tv_comit, "field 'tv_comit'", TextView.class);
        view2131231296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_have_peo = Utils.findRequiredViewAsType(source, R.id.tv_have_peo, "field 'tv_have_peo'", TextView.class);
        target.sup_fqtj_qiye = Utils.findRequiredViewAsType(source, R.id.sup_fqtj_qiye, "field 'sup_fqtj_qiye'", TextView.class);
        // The four RecyclerView fields are only found and cast; no adapter or layout manager is
        // set here.
        target.rl_fqtj_add_photo = Utils.findRequiredViewAsType(source, R.id.rl_fqtj_add_photo, "field 'rl_fqtj_add_photo'", RecyclerView.class);
        target.rv_fqtj_liu = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_liu, "field 'rv_fqtj_liu'", RecyclerView.class);
        target.rv_fqtj_shezhi = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_shezhi, "field 'rv_fqtj_shezhi'", RecyclerView.class);
        target.rv_fqtj_file = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_file, "field 'rv_fqtj_file'", RecyclerView.class);
        target.tv_normal_title = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tv_normal_title'", TextView.class);
        target.img_normal_next = Utils.findRequiredViewAsType(source, R.id.img_normal_next, "field 'img_normal_next'", ImageView.class);
    }

    /**
     * Clearing this.target before anything else makes a repeated call throw instead of touching
     * views that are already released; the local copy is what the following lines write through.
     */
    @Override
    public void unbind() {
        CommitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-three bound fields are nulled, so the fragment no longer holds the views once
        // it is unbound.
        target.img_fqtj_guding = null;
        target.img_fqtj_linshi = null;
        target.img_fqtj_shunxu = null;
        target.img_fqtj_tongbu = null;
        target.img_fqtj_lin_add = null;
        target.img_fqtj_ls = null;
        target.img_fqtj_qy = null;
        target.ll_fqtj_guding = null;
        target.ll_fqtj_linshi = null;
        target.ll_fqtj_shunxu = null;
        target.ll_fqtj_tongbu = null;
        target.ll_fqtj_choose = null;
        target.ll_fqtj_shezhi = null;
        target.ll_fqtj_choose_gliu = null;
        target.ll_cho_qy = null;
        target.ll_fqlx = null;
        target.ll_fqtj_ls = null;
        target.ll_fqtj_qy = null;
        target.edt_fqtj_title = null;
        target.edt_fqtj_content = null;
        target.tv_fqtj_title_sum = null;
        target.tv_fqtj_content_sum = null;
        target.tv_fqtj_first_liuname = null;
        target.tv_commit_upfile = null;
        target.tv_comit = null;
        target.tv_have_peo = null;
        target.sup_fqtj_qiye = null;
        target.rl_fqtj_add_photo = null;
        target.rv_fqtj_liu = null;
        target.rv_fqtj_shezhi = null;
        target.rv_fqtj_file = null;
        target.tv_normal_title = null;
        target.img_normal_next = null;

        // Removing each listener is needed because every anonymous listener still references the
        // fragment, and a view that outlives the unbind would otherwise keep the fragment
        // reachable and keep calling onViewClicked on it.
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
        view2131231018.setOnClickListener(null);
        view2131231018 = null;
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231024.setOnClickListener(null);
        view2131231024 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131231009.setOnClickListener(null);
        view2131231009 = null;
        view2131231020.setOnClickListener(null);
        view2131231020 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
        view2131231297.setOnClickListener(null);
        view2131231297 = null;
        view2131231296.setOnClickListener(null);
        view2131231296 = null;
    }
}
