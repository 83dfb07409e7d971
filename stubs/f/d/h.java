// Stand-in for the renamed com.facebook.FacebookCallback: a = onCancel, b = onError, onSuccess.
package f.d;

public interface h {
    void a();

    void b(j error);

    void onSuccess(Object result);
}
