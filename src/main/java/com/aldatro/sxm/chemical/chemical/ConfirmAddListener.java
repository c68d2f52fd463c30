/*
 * Validates and saves a new chemical entry from the add dialog that ShowAddDialogListener builds,
 * reading the formula, condition and phenomenon fields it stored on the activity. Checks run in
 * order: a leading plus sign, Chinese characters, an existing equal formula, then an empty
 * formula. The first two checks and the empty case return early and leave the dialog open. A saved
 * entry triggers a list refresh, and both the saved and duplicate paths end by closing the dialog.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.chemical.utils.FormulaValidator;
import com.aldatro.sxm.chemical.global.GlobalState;

import java.util.List;

/**
 * 确认新增化学式事件监听器
 *
 */
final class ConfirmAddListener implements android.view.View.OnClickListener {

    final ShowAddDialogListener owner;

    ConfirmAddListener(ShowAddDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 判断添加数据的有效性
        if (owner.activity.findFormulaEdit.getText().length() > 0
                && owner.activity.findFormulaEdit.getText().charAt(0) == '+') {
            GlobalState.primaryToast.setMessage(R.string.addMsg1);
            GlobalState.primaryToast.show();
            return;
        }

        // 判断化学式是否包含中文
        boolean isChinese = FormulaValidator.containsChinese(owner.activity.findFormulaEdit.getText() + "");
        if (isChinese) {
            GlobalState.primaryToast.setMessage(R.string.addMsg2);
            GlobalState.primaryToast.show();
            return;
        }

        // A fresh entity is stored on the activity before the duplicate check, so it replaces the
        // previous one even when nothing ends up saved.
        owner.activity.chemicalEntity = new ChemicalEntity();

        // 获取已有的化学式
        List<String> data = owner.activity.chemicalDao.getAllFormulas();

        int count = 0;

        // 判断所要添加的化学式是否已存在
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(owner.activity.findFormulaEdit.getText() + "")) {
                count++;
            }
        }

        if (count == 0) {
            // 保存数据
            owner.activity.chemicalEntity.setFormula(owner.activity.findFormulaEdit.getText() + "");
            owner.activity.chemicalEntity.setCondition(owner.activity.findConditionEdit.getText() + "");
            owner.activity.chemicalEntity.setPhenomenon(owner.activity.findPhenomenonEdit.getText() + "");

            // 对新建的化学式做基本的检查
            if ("".equals(owner.activity.chemicalEntity.getFormula())) {
                GlobalState.secondaryToast.setMessage(owner.activity.getString(R.string.addMesErr));
                GlobalState.secondaryToast.show();
                return;
            } else {
                owner.activity.chemicalDao.insert(owner.activity.chemicalEntity);
                GlobalState.secondaryToast.setMessage(R.string.message2);
                GlobalState.secondaryToast.show();
                // 重新显示化学式清单
                owner.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, owner.activity.pageSize);
            }

        } else {
            // 提醒重复
            GlobalState.primaryToast.setMessage(R.string.message3);
            GlobalState.primaryToast.show();
        }

        // 关闭添加数据框
        owner.activity.addDataDialog.dismiss();
    }
}
