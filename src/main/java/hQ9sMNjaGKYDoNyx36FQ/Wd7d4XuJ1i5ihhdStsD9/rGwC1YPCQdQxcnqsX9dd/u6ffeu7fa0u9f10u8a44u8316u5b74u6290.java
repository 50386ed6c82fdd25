package hQ9sMNjaGKYDoNyx36FQ.Wd7d4XuJ1i5ihhdStsD9.rGwC1YPCQdQxcnqsX9dd;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction: hide, add into a container, show, commit; hands on to androidx.
 */
public class u6ffeu7fa0u9f10u8a44u8316u5b74u6290 {

    private final FragmentTransaction transaction;

    private u6ffeu7fa0u9f10u8a44u8316u5b74u6290(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Begins a transaction on the given manager.
     */
    public static u6ffeu7fa0u9f10u8a44u8316u5b74u6290 镸感徵軫浣皋俢仏士攝(FragmentManager manager) {
        return new u6ffeu7fa0u9f10u8a44u8316u5b74u6290(manager.beginTransaction());
    }

    public u6ffeu7fa0u9f10u8a44u8316u5b74u6290 淠栛荭(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public u6ffeu7fa0u9f10u8a44u8316u5b74u6290 緊穌觠潨竉穾涣(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public u6ffeu7fa0u9f10u8a44u8316u5b74u6290 譡陶雤鎼烫叼畮茥葹广鍅(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int 劻弐蝧芐飢垏峏韊勌評癸() {
        return transaction.commit();
    }
}
