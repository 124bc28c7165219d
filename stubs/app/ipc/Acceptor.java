package app.ipc;


/** Stand-in for the minified name app.ipc.Acceptor: a marker interface with no members that the first commit uses (the converted class drops it). */
public interface Acceptor {
}
