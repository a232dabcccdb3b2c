/*
 * Thread that drains a connection's FilaDeEnvio and writes each packet to the socket stream.
 */
package br.ufsc.edugraf.servidorDeEstimulos.base;

import java.io.IOException;
import java.io.OutputStream;

class TarefaDeEnvio extends Thread {
	private final TelisOutputStream escritor;
	private final FilaDeEnvio filaDeEnvio;
	private final Conexao conexao;

	public TarefaDeEnvio(OutputStream dados, FilaDeEnvio filaDeEnvio, Conexao conexao) {
		super("Envio de pacotes de rede");
		this.filaDeEnvio = filaDeEnvio;
		this.conexao = conexao;
		escritor = new TelisOutputStream(dados);
	}

	public void run() {
		while (!isInterrupted()) {
			try {
				// obtem pacote a ser enviado
				PacoteDeRede pacote = filaDeEnvio.obterPacote(500);

				// envia pacote se houver um
				if (pacote != null) {
					escritor.escreverPacoteDeRede(pacote);
					escritor.flush();
				}

			} catch (IOException e) {
				// falha na escrita, reportar à conexão
				conexao.reportarMorteDeTarefa(this);
				break;
			}
		}
	}

}
