/*
 * Builds a chemical entry from the activity's addFormulaEdit, addConditionEdit and
 * addPhenomenonEdit fields and rejects an empty or already recorded formula with a toast.
 * Otherwise it inserts the entry, closes the add dialog and redraws the current list page. On
 * either rejection it returns before dismissing, so the dialog stays open for correction.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * 保存化学式事件监听器
 *
 */
final class SaveFormulaListener implements View.OnClickListener {

    final ChemicalActivity activity;

    SaveFormulaListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 新建一个化学式
        activity.chemicalEntity = new ChemicalEntity();
        // Appending "" converts each field's text to a String for the entity.
        activity.chemicalEntity.setFormula(activity.addFormulaEdit.getText() + "");
        activity.chemicalEntity.setCondition(activity.addConditionEdit.getText() + "");
        activity.chemicalEntity.setPhenomenon(activity.addPhenomenonEdit.getText() + "");

        // 对新建的化学式进行基本的检查
        boolean formulaEmpty = "".equals(activity.chemicalEntity.getFormula());
        if (formulaEmpty) {
            GlobalState.secondaryToast.setMessage(activity.getString(R.string.addMesErr));
            GlobalState.secondaryToast.show();
            return;
        }

        // 判断是否拥有相同的化学式
        boolean formulaExists = ChemicalActivity.hasRecord(activity, activity.chemicalEntity.getFormula());
        if (formulaExists) {
            GlobalState.secondaryToast.setMessage(activity.getString(R.string.addMesErr2));
            GlobalState.secondaryToast.show();
            return;
        }

        // 保存新建的化学式
        activity.chemicalDao.insert(activity.chemicalEntity);

        // 关闭添加数据框
        activity.addDataDialog.dismiss();

        // 保存数据成功提示
        GlobalState.primaryToast.setMessage(activity.getString(R.string.successAdd));
        GlobalState.primaryToast.show();

        // 重新显示化学式清单
        activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, activity.pageSize);
    }

}
