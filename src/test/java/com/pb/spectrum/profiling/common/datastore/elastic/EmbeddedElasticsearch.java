/*
 * Starts a single-node Elasticsearch cluster on a free loopback port under a fresh temporary home,
 * then connects a TransportClient to it and blocks until the cluster reaches yellow health, so
 * callers get a store that is ready for writes. close stops the client, then the node, then
 * deletes the home directory.
 */
package com.pb.spectrum.profiling.common.datastore.elastic;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

/**
 * A real Elasticsearch node in this JVM, bound to loopback, and a TransportClient to it built as a
 * caller of the library builds one.
 */
public class EmbeddedElasticsearch implements AutoCloseable {

	private final Path home;
	private final Node node;
	private final TransportClient transportClient;

	public EmbeddedElasticsearch() throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		int port;
		// Binding to port 0 lets the system pick a free loopback port, and the socket is closed at
		// once so the node can bind that port.
		try (ServerSocket socket = new ServerSocket(0, 1, loopback)) {
			port = socket.getLocalPort();
		}
		// A new temporary home for each instance keeps one node's data apart from every other's.
		home = Files.createTempDirectory("es-home");
		// HTTP is disabled and the node binds only to loopback, so the transport port is its only
		// entry point; its cluster name must match the client's or the client rejects the node.
		node = NodeBuilder.nodeBuilder().settings(Settings.builder()
				.put("cluster.name", ProfilerStoreConstants.ES_CLUSTER_NAME)
				.put("path.home", home.toString())
				.put("http.enabled", false)
				.put("network.host", loopback.getHostAddress())
				.put("transport.tcp.port", port)).node();
		transportClient = TransportClient.builder().settings(Settings.builder()
				.put("cluster.name", ProfilerStoreConstants.ES_CLUSTER_NAME)
				.put("node.name", ProfilerStoreConstants.ES_CLIENT_NAME)).build();
		transportClient.addTransportAddress(new InetSocketTransportAddress(loopback, port));
		// Without waiting for yellow, the first index or search call could reach a cluster that
		// can't yet take it.
		transportClient.admin().cluster().prepareHealth().setWaitForYellowStatus().get();
	}

	public TransportClient getTransportClient() {
		return transportClient;
	}

	@Override
	public void close() throws IOException {
		transportClient.close();
		node.close();
		// Files.walk yields a directory before its contents; reverse order puts children first, so
		// each directory is empty by the time it is deleted.
		try (Stream<Path> paths = Files.walk(home)) {
			paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}
}
