// Stand-in for the Firebase intent-handling service under its second name (one thing with s6.g_2).
package intents;

public class IntentTaskService extends s6.g_2 {
}
