package yEEg4tC5fBMydcFhXGi3.hQ9sMNjaGKYDoNyx36FQ.rGwC1YPCQdQxcnqsX9dd;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: posts to org.greenrobot's default bus, which subscribers register on.
 */
public class u987cu706cu7fccu59ddu8697u77b7u5759u5f54u5ebeu96e6u928e {

    private static final u987cu706cu7fccu59ddu8697u77b7u5759u5f54u5ebeu96e6u928e INSTANCE = new u987cu706cu7fccu59ddu8697u77b7u5759u5f54u5ebeu96e6u928e();

    public static u987cu706cu7fccu59ddu8697u77b7u5759u5f54u5ebeu96e6u928e 緊穌觠潨竉穾涣() {
        return INSTANCE;
    }

    public void 鄯龠獃芵哆虛擟荆姖燆韜挱(Object event) {
        EventBus.getDefault().post(event);
    }
}
