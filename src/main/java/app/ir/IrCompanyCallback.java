/*
 * A single Function1 that does one of three things for IrCompanyFg, chosen by type. Type 0 opens a
 * rename dialog for a tapped item. Type 1 scrolls the result list to the first item whose pinyin
 * matches a key. Any other value navigates to the device screen with the chosen name. Type 0
 * chains into the default branch by giving the dialog a new callback of type 2, so the saved name
 * ends up as the productName argument.
 */
package app.ir;

import android.os.Bundle;

import app.list.ChildItem;
import irbinding.CompanyBinding;
import elvotor.sesameos.ir.R;
import elvotor.sesameos.ir.fg.IrCompanyFg;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Locale;

public final class IrCompanyCallback implements Function1 {
    public final int type;
    public final IrCompanyFg fragment;

    public IrCompanyCallback(IrCompanyFg irCompanyFg, int type) {
        this.type = type;
        this.fragment = irCompanyFg;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ChildItem childItem = (ChildItem) obj;
                Intrinsics.checkNotNullParameter(childItem, "data");
                IrCompanyFg irCompanyFg = this.fragment;
                irCompanyFg.showRenameDialog(childItem.name, new IrCompanyCallback(irCompanyFg, 2));
                return unitValue;
            // Matching compares whole strings case-insensitively, by upper-casing both in
            // Locale.ROOT: key "b" matches pinyin "B" but not "BA". Only the first match is
            // scrolled to, and with no match the list stays where it is.
            case 1:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "k");
                IrCompanyFg irCompanyFg2 = this.fragment;
                int size = irCompanyFg2.resultAdapter.children.size();
                for (int i = 0; i < size; i++) {
                    String pinyin = ((ChildItem) irCompanyFg2.resultAdapter.children.get(i)).pinyin;
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String upperCase = pinyin.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String upperCase2 = key.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    if (upperCase.equals(upperCase2)) {
                        ((CompanyBinding) irCompanyFg2.getBind()).resultList.scrollToPosition(i);
                        return unitValue;
                    }
                }
                return unitValue;
            default:
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                Bundle bundle = new Bundle();
                IrCompanyFg irCompanyFg3 = this.fragment;
                Bundle arguments = irCompanyFg3.getArguments();
                // Carries productKey over from this fragment's arguments. With no arguments it
                // becomes -1; arguments that lack the key give Bundle's default of 0.
                bundle.putInt("productKey", arguments != null ? arguments.getInt("productKey") : -1);
                bundle.putString("productName", name);
                irCompanyFg3.navigateSafely(irCompanyFg3, R.id.action_IrCompanyFg_to_deviceFG, bundle);
                return unitValue;
        }
    }
}
