// Stand-in for Firebase Messaging's MessagingClientEvent (renamed): the logged message event that MessageWrapper carries.
package app.events;

public final class Session {
}
