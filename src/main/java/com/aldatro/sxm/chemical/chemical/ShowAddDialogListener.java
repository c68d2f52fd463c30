/*
 * Replaces the not-found dialog with a newly built add-data dialog, prefilled from the search
 * keyword. Each click creates a fresh Dialog and inflates the add layout, storing the dialog, the
 * table and its views in activity fields. ConfirmAddListener and CancelAddListener later reach
 * those fields through this listener's activity. The formula field gets the keyword with its
 * spaces turned into plus signs.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TableLayout;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * 显示添加数据框事件监听器
 *
 */
final class ShowAddDialogListener implements View.OnClickListener {

    final ChemicalActivity activity;

    ShowAddDialogListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭未查到数据框
        activity.notFoundDialog.dismiss();

        // 初始化添加数据框
        activity.addDataDialog = new Dialog(activity, R.style.addDialog);

        // 设置Dialog的对话框动画效果
        Window window = activity.addDataDialog.getWindow();
        window.setWindowAnimations(R.style.dialogListDefaultAnim);

        // 使用TableLayout作为外层布局
        activity.addFormTable = (TableLayout) activity.getLayoutInflater().inflate(R.layout.add, null);

        activity.addTitleText = (TextView) activity.addFormTable.findViewById(R.id.title);
        activity.addTitleText.setText(R.string.title2);
        activity.findFormulaEdit = (EditText) activity.addFormTable.findViewById(R.id.addFomular);
        activity.findConditionEdit = (EditText) activity.addFormTable.findViewById(R.id.addCondition);
        activity.findPhenomenonEdit = (EditText) activity.addFormTable.findViewById(R.id.addPenomenon);
        
        // An alpha of 100 out of 255 makes these backgrounds partly see-through.
        activity.findFormulaEdit.getBackground().setAlpha(100);
        activity.findConditionEdit.getBackground().setAlpha(100);
        activity.findPhenomenonEdit.getBackground().setAlpha(100);

        activity.itemText = activity.keywordEdit.getText() + "";
        // For example, the keyword "Fe O2" becomes "Fe+O2" in the formula field.
        activity.itemText = activity.itemText.replace(" ", "+");
        activity.findFormulaEdit.setText(activity.itemText);

        activity.confirmButton = (Button) activity.addFormTable.findViewById(R.id.confirmBtn);
        activity.cancelButton = (Button) activity.addFormTable.findViewById(R.id.cancelBtn);
        
        activity.confirmButton.getBackground().setAlpha(100);
        activity.cancelButton.getBackground().setAlpha(100);

        // 设置确定保存按钮监听器
        activity.confirmButton.setOnClickListener(new ConfirmAddListener(this));


        // 重新显示化学式清单
        activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, activity.pageSize);

        // 设置取消按钮监听器
        activity.cancelButton.setOnClickListener(new CancelAddListener(this));

        // 输出添加数据框
        activity.addDataDialog.setContentView(activity.addFormTable, new Gallery.LayoutParams(
                (int) (GlobalState.screenWidth * 0.98f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog width is screenWidth times 0.98, cast down to int, e.g. 480 gives 470.
        activity.addDataDialog.show();

    }

}
