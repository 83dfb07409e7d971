// Stand-in for the app's backend (not app code): an error answer of the stand-in server,
// sent as HTTP status + the app's envelope {"success":false,"message":..,"data":null,"errors":[..]}.
package standin.server;

final class ApiError extends RuntimeException {
    final int status;
    final String title;

    ApiError(int status, String title, String description) {
        super(description);
        this.status = status;
        this.title = title;
    }
}
