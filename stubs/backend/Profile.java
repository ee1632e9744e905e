// Stand-in backend: the endpoints of the app's profile screens (see BackendServer for the envelope and the store).
package backend;

class Profile {
	static void register() {
	}
}
