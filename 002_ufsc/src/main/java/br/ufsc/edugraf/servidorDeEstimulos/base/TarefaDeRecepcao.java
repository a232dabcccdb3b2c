/*
 * Thread that reads packets from the socket and passes each to the connection's processarPacote.
 */
package br.ufsc.edugraf.servidorDeEstimulos.base;

import java.io.InputStream;

class TarefaDeRecepcao extends Thread {

	private final TelisInputStream leitor;
	private final Conexao conexao;

	public TarefaDeRecepcao(InputStream dados, Conexao conexao) {
		super("Recepção de pacotes de rede");
		leitor = new TelisInputStream(dados);
		this.conexao = conexao;
	}

	public void run() {

		try {
			// Stops once inicializarConexao has replaced this task. Any read or processing
			// exception also ends the loop, after which the connection is torn down.
			while (conexao.éTarefaDeRecepcaoDaConexao(this)) {
				PacoteDeRede pacoteRecebido = leitor.lerPacoteDeRede();

				conexao.processarPacote(pacoteRecebido);
			}
		} catch (Exception e) {
		}

		conexao.reportarMorteDeTarefa(this);
	}

}
