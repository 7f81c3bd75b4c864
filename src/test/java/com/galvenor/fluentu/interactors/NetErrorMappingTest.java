/*
 * Each test passes one failure to BaseNetInteractor.sendErrorFromThrowable and inspects what it
 * posts on an RxBus. An HTTP 500 becomes a NetworkErrorModel carrying that status. A 426 becomes
 * an ErrorRevisionModel. A 400 whose body says the token expired posts nothing. A connection
 * failure posts a NetworkErrorModel with code -1.
 */
package com.galvenor.fluentu.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;

import io.reactivex.observers.TestObserver;

import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * How request failures are turned into bus events for the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetErrorMappingTest {

    private RxBus rxBus;
    private TestObserver<Object> events;
    private BaseNetInteractor interactor;

    @Before
    public void setUp() {
        rxBus = new RxBus();
        // The observer subscribes before any error is sent, so it records every event this
        // interactor posts.
        events = rxBus.toObservable().test();
        // An empty anonymous subclass is created with three null dependencies and the bus; the
        // error path tested here doesn't need the null ones to work.
        interactor = new BaseNetInteractor(null, null, null, rxBus) {
        };
    }

    /**
     * Wraps a Retrofit error response with the given status and JSON body in the HttpException
     * that failed calls raise.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code,
                ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void serverFailureCarriesItsStatus() {
        interactor.sendErrorFromThrowable(httpError(500, "{}"));

        events.assertValueCount(1);
        NetworkErrorModel error = (NetworkErrorModel) events.values().get(0);
        assertFalse(error.isSuccess());
        // The model keeps the HTTP status it came from.
        assertEquals(500, error.getCode());
    }

    @Test
    public void outdatedAppVersionIsARevisionEvent() {
        interactor.sendErrorFromThrowable(httpError(426, "{}"));

        events.assertValueCount(1);
        // A 426 produces a different event type from the 500 case, identified here by its event
        // type value.
        assertEquals(4, ((ErrorRevisionModel) events.values().get(0)).getEventType());
    }

    @Test
    public void expiredTokenIsLeftToTheRefresh() {
        // The body carries the error code and the description of an expired access token; this
        // case is left to the token refresh, so no screen event is posted.
        interactor.sendErrorFromThrowable(httpError(400,
                "{\"error\":\"expired\",\"error_description\":\"The access token provided has expired\"}"));

        events.assertNoValues();
    }

    @Test
    public void noConnectionHasNoStatus() {
        interactor.sendErrorFromThrowable(new UnknownHostException("127.0.0.1"));

        events.assertValueCount(1);
        // With no HTTP response, the code is -1 instead of a status.
        assertEquals(-1, ((NetworkErrorModel) events.values().get(0)).getCode());
    }
}
