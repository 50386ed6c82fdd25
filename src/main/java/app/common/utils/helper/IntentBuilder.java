/*
 * Builds an Android Intent through chained calls and can also read one back. Positional extras are
 * stored under keys made of the "extra_" prefix, a type tag, "@" and a per-type counter. The first
 * putString lands at "extra_String@0" and the next at "extra_String@1", and getString(i) reads the
 * same key. Named extras, target class, action, data, flags and package are set directly on the
 * wrapped Intent. The start methods then launch it as an activity, for a result, or as a service.
 */
package app.common.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.ContextUtils;

public class IntentBuilder {

    /**
     * Extra_前缀
     */
    private static final String EXTRA_PREFIX = "extra_";

    /**
     * intent
     */
    private Intent intent;

    /**
     * counters[0] ---> String 计数器<br/>
     * counters[1] ---> int 计数器 <br/>
     * counters[2] ---> long 计数器<br/>
     * counters[3] ---> float 计数器<br/>
     * counters[4] ---> double 计数器<br/>
     * counters[5] ---> boolean 计数器<br/>
     * counters[6] ---> Serializable 计数器<br/>
     * counters[7] ---> Parcelable 计数器<br/>
     */
    private int[] counters=new int[8];

    /**
     * 上下文
     */
    private Context context;

    /**
     * 从一个类构建 intent
     *
     * @param target intent目标Class
     */
    public IntentBuilder(Class<?> target) {
        // The target is bound with the context from ContextUtils, not with any context later
        // passed to setContext.
        this.intent = new Intent(ContextUtils.getContext(), target);
    }

    /**
     * 直接使用intent
     *
     * @param intent intent
     */
    public IntentBuilder(Intent intent) {
        // Wraps an existing Intent, such as one that was received, so the get methods can read its
        // positional extras. The counters still start at zero, so a put on this builder writes
        // index 0 again and replaces what was there.
        this.intent = intent;
    }

    public IntentBuilder() {
        this.intent = new Intent();
    }

    public IntentBuilder putFloat(float d){
        // The counter is read and then incremented. For example, putFloat(1f) followed by
        // putFloats(2f, 3f) stores float@0, float@1 and float@2, because single and varargs puts
        // of one type share a counter.
        intent.putExtra(EXTRA_PREFIX+"float@"+(counters[3]++),d);
        return this;
    }

    public IntentBuilder putFloats(float... ds){
        for(int i=0;i<ds.length;i++){
            intent.putExtra(EXTRA_PREFIX+"float@"+(counters[3]++),ds[i]);
        }
        return this;
    }

    public Parcelable getParcelable(int i){
        // Reads by index only and never consults the counters; returns null when no Parcelable was
        // stored at that index.
        return intent.getParcelableExtra(EXTRA_PREFIX+"Parcelable@"+i);
    }

    public IntentBuilder setTargetClass(Class<? extends Activity> targetClass){
        this.intent.setClass(ContextUtils.getContext(),targetClass);
        return this;
    }

    public IntentBuilder putInts(int... ins){
        for(int i=0;i<ins.length;i++){
            intent.putExtra(EXTRA_PREFIX+"int@"+(counters[1]++),ins[i]);
        }
        return this;
    }



    public void start(){
        // Without a caller context, the ContextUtils context is stored and used, and
        // FLAG_ACTIVITY_NEW_TASK is added. Any non-Activity context also gets the flag, while an
        // Activity context starts the intent with no flag added.
        if(this.context==null){
            this.context = ContextUtils.getContext();
            addNewTaskFlag();
        }else if(!(this.context instanceof Activity)){
            addNewTaskFlag();
        }
        context.startActivity(intent);
    }

    public IntentBuilder addFlags(int flags){
        this.intent.addFlags(flags);
        return this;
    }

    public IntentBuilder setAction(String action){
        this.intent.setAction(action);
        return this;
    }

    public IntentBuilder putBoolean(boolean b){
        intent.putExtra(EXTRA_PREFIX+"boolean@"+(counters[5]++),b);
        return this;
    }

    public IntentBuilder addCategory(String category){
        intent.addCategory(category);
        return this;
    }

    public IntentBuilder putExtra(String name,Object object){
        // A null value adds nothing, so no key is created and the builder is returned as is.
        if(object==null){
            return this;
        }
        // Order matters. String and the boxed numbers are tested before Serializable, which they
        // also implement, and Parcelable comes before Serializable, so an object that is both goes
        // in as Parcelable. Anything else, Boolean included, takes the Serializable branch if it
        // implements that interface and otherwise throws IllegalArgumentException. Named extras
        // use the given name without the prefix and leave the counters untouched.
        if(object instanceof String){
            intent.putExtra(name,(String)object);
        }else if(object instanceof Integer){
            intent.putExtra(name,(int)object);
        }else if(object instanceof Long){
            intent.putExtra(name,(long)object);
        }else if(object instanceof Float){
            intent.putExtra(name,(float)object);
        }else if(object instanceof Double){
            intent.putExtra(name,(double)object);
        }else if(object instanceof Parcelable){
            intent.putExtra(name,(Parcelable)object);
        }else if(object instanceof Serializable){
            intent.putExtra(name,(Serializable)object);
        }else {
            throw new IllegalArgumentException("不支持该类型的 Extra : "+object.getClass());
        }
        return this;
    }

    public int getInt(int i){
        // Returns 0 both when 0 was stored and when index i was never written, so the two cases
        // cannot be told apart here.
        return intent.getIntExtra(EXTRA_PREFIX+"int@"+i,0);
    }

    public IntentBuilder putStrings(String... strings){
        for(int i=0;i<strings.length;i++){
            intent.putExtra(EXTRA_PREFIX+"String@"+(counters[0]++),strings[i]);
        }
        return this;
    }

    public Parcelable getParcelable(){
        // Each parameterless getter reads index 0, which is the first value put of that type.
        return getParcelable(0);
    }

    public void startFromFragment(Fragment fragment){
        fragment.startActivity(intent);
    }

    public double getDouble(){
        return getDouble(0);
    }

    public String getString(){return getString(0);}

    public void startForResultFromFragment(android.app.Fragment fragment,int requestCode){
        // Framework Fragment variant; the support Fragment version is
        // startForResultFromSupportFragment.
        fragment.startActivityForResult(intent,requestCode);
    }

    public IntentBuilder putInt(int i){
        intent.putExtra(EXTRA_PREFIX+"int@"+(counters[1]++),i);
        return this;
    }

    public IntentBuilder putDouble(double d){
        intent.putExtra(EXTRA_PREFIX+"double@"+(counters[4]++),d);
        return this;
    }

    public IntentBuilder setData(Uri uri){
        intent.setData(uri);
        return this;
    }

    public IntentBuilder setDataAndType(Uri uri,String type){
        this.intent.setDataAndType(uri,type);
        return this;
    }

    public boolean getBoolean(){
        return getBoolean(0);
    }

    /**
     * Public so callers can force a new task; start and startService call it themselves when no
     * context was set.
     */
    public IntentBuilder addNewTaskFlag(){
        this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    public double getDouble(int i){
        return intent.getDoubleExtra(EXTRA_PREFIX+"double@"+i,0);
    }

    public void startForResult(Activity activity,int requestCode){
        activity.startActivityForResult(intent,requestCode);
    }

    public void startForResultFromSupportFragment(Fragment fragment,int requestCode){
        fragment.startActivityForResult(intent,requestCode);
    }

    public void startService(){
        // Unlike start, a supplied context is used as given, Activity or not, and the new-task
        // flag is added only when the ContextUtils context is substituted.
        if(this.context==null){
            this.context = ContextUtils.getContext();
            addNewTaskFlag();
        }
        context.startService(intent);
    }

    public IntentBuilder putParcelable(Parcelable parcelable){
        intent.putExtra(EXTRA_PREFIX+"Parcelable@"+(counters[7]++),parcelable);
        return this;
    }

    public Uri getData(){
        return this.intent.getData();
    }

    public float getFloat(int i){
        return intent.getFloatExtra(EXTRA_PREFIX+"float@"+i,0);
    }


    /**
     * 设置 目标 activity
     *
     * @param targetClassName activity 的类名 xxx.xxx.xxxActivity
     */
    public IntentBuilder setTargetClassName(String targetClassName) {
        // The package comes from the ContextUtils context, so the component must belong to that
        // context's package and the class name must be fully qualified.
        this.intent.setClassName(ContextUtils.getContext(), targetClassName);
        return this;
    }

    public IntentBuilder setClassName(String targetPackage, String targetClassName) {
        this.intent.setClassName(targetPackage, targetClassName);
        return this;
    }



    public IntentBuilder putSerializable(Serializable serializable){
        intent.putExtra(EXTRA_PREFIX+"Serializable@"+(counters[6]++),serializable);
        return this;
    }

    public float getFloat(){
        return getFloat(0);
    }

    public IntentBuilder putDoubles(double... ds){
        for(int i=0;i<ds.length;i++){
            intent.putExtra(EXTRA_PREFIX+"double@"+(counters[4]++),ds[i]);
        }
        return this;
    }

    public void startFromContext(Context context){
        context.startActivity(intent);
    }

    public void startFromFragment(android.app.Fragment fragment){
        fragment.startActivity(intent);
    }

    public IntentBuilder putString(String s){
        intent.putExtra(EXTRA_PREFIX+"String@"+(counters[0]++),s);
        return this;
    }

    public IntentBuilder setType(String type){
        this.intent.setType(type);
        return this;
    }

    public int getInt(){
        return getInt(0);
    }

    public IntentBuilder putParcelables(Parcelable... ps){
        for(int i=0;i<ps.length;i++){
            intent.putExtra(EXTRA_PREFIX+"Parcelable@"+(counters[7]++),ps[i]);
        }
        return this;
    }

    public long getLong(int i){
        return intent.getLongExtra(EXTRA_PREFIX+"long@"+i,0);
    }

    public IntentBuilder putSerializables(Serializable... ss){
        for(int i=0;i<ss.length;i++){
            intent.putExtra(EXTRA_PREFIX+"Serializable@"+(counters[6]++),ss[i]);
        }
        return this;
    }

    public long getLong(){
        return getLong(0);
    }

    public Serializable getSerializable(int i){
        // Returns null if nothing was stored at index i; the caller casts the result to the
        // concrete type.
        return intent.getSerializableExtra(EXTRA_PREFIX+"Serializable@"+i);
    }

    public IntentBuilder putLongs(long... ls){
        for(int i=0;i<ls.length;i++){
            intent.putExtra(EXTRA_PREFIX+"long@"+(counters[2]++),ls[i]);
        }
        return this;
    }

    public IntentBuilder putLong(long l){
        intent.putExtra(EXTRA_PREFIX+"long@"+(counters[2]++),l);
        return this;
    }

    public Intent getIntent(){
        // Returns the live Intent held by the builder, so later changes made through the builder
        // show up for anyone holding it.
        return this.intent;
    }

    public boolean getBoolean(int i){
        return intent.getBooleanExtra(EXTRA_PREFIX+"boolean@"+i,false);
    }

    public Serializable getSerializable(){
        return getSerializable(0);
    }

    public IntentBuilder putBooleans(boolean... bs){
        for(int i=0;i<bs.length;i++){
            intent.putExtra(EXTRA_PREFIX+"boolean@"+(counters[5]++),bs[i]);
        }
        return this;
    }

    public String getString(int i){
        // The tag is "String@" with a capital S, matching putString and putStrings; the result is
        // null when the index is absent.
        return intent.getStringExtra(EXTRA_PREFIX+"String@"+i);
    }

    public IntentBuilder setContext(Context context){
        // Only start and startService read this context; the fragment, activity and
        // startFromContext methods ignore it.
        this.context = context;
        return this;
    }

    public IntentBuilder setPackage(String packageName){
        this.intent.setPackage(packageName);
        return this;
    }

}
