/*
 * Delivers stimuli to registered network receivers and sends those with wider reach either to the
 * other centrals in the same JVM or over a connection to a local stimulus server. Each instance
 * joins a static list when it is built and leaves it in fechar, and dizerComAlcanceMaquina walks
 * that list to reach the other centrals. The local server and its connection are created lazily,
 * on the first dizer with network or internet reach or the first ouvirEstimuloDeRede. Once the
 * connection exists, conexaoRecuperada hands it to every client so each can install its handlers
 * on it.
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

import br.ufsc.edugraf.servidorDeEstimulos.FabricaDeServidoresLocais;
import br.ufsc.edugraf.servidorDeEstimulos.servidor.Comutador;
import br.ufsc.edugraf.telis.maquina.estimulos.interfaceServidorDeEstimulos.ConexaoTelis;
import br.ufsc.edugraf.telis.maquina.estimulos.interfaceServidorDeEstimulos.IConexaoTelis;

import java.io.IOException;
import java.util.Vector;

public class CentralDeCentrais implements ReceptorDeEstimulosDeRede {
	private final Vector clientes = new Vector();
	protected ConexaoTelis conexaoComServidor = null;
	private final int portaDoServidorLocal;
	private Comutador servidorLocal;
    private final FabricaDeServidoresLocais fabricaDeServidoresLocais = new FabricaDeServidoresLocais();
	/**
	 * Shared by all instances and holding every central not yet closed; machine-wide delivery
	 * iterates over it.
	 */
	private static Vector centraisDeCentrais = new Vector();
	
	public CentralDeCentrais(int portaDoServidorLocal){
		this.portaDoServidorLocal = portaDoServidorLocal;
		
		//Ajusta as centraisDeCentrais
		centraisDeCentrais.add(this);
	}
	
	public void adicionarCliente(ReceptorDeEstimulosDeRede cliente) {
		// Duplicates are ignored, so a client added twice is still stimulated only once per
		// estimular.
		if(clientes.indexOf(cliente)<0)
			clientes.addElement(cliente);		
	}

	/**
	 * Synchronized so two threads cannot both see null and each create a server or a connection.
	 * Connection errors are printed and swallowed, so callers must check conexaoComServidor for
	 * null afterwards.
	 */
	public synchronized void ativarEstimulosDeRede() {
		if (servidorLocal == null)
			servidorLocal = fabricaDeServidoresLocais.criarServidorLocal(portaDoServidorLocal);

        try {
            criarConexao();
        } catch (Exception e) {
            System.out.println("Erro durante criação da conexão local:  " + e);
        }
	}

	private void criarConexao() {
		if (conexaoComServidor == null){
			System.out.println("Inicializando conexão com o servidor local na porta: " + portaDoServidorLocal);
			conexaoComServidor = new ConexaoTelis("localhost", portaDoServidorLocal, this);
			System.out.println("Conexão local criada.");

			System.out.println("Instalando tratadores de rede na conexao local.");
			// Runs right after the connection is made, so that clients install their network
			// handlers on it before it is used.
			conexaoRecuperada(conexaoComServidor);
			System.out.println("Tratadores de rede instalados.");
		}
	}
	
	public void conexaoRecuperada(IConexaoTelis conexao) {
		for (int i=0;i<clientes.size();i++){
			ReceptorDeEstimulosDeRede receptor = (ReceptorDeEstimulosDeRede) clientes.elementAt(i);
			receptor.conexaoRecuperada(conexao);
		}
	}

	public void dizer(ReceptorDeEstimulos transmissor,Estimulo estimulo) {
		// Local clients are stimulated first, whatever the reach. REDE and INTERNET then also go
		// out through the server connection, and MAQUINA goes to the other centrals only.
		estimular(transmissor, estimulo);

		if (estimulo.alcance.equals(Estimulo.REDE) || estimulo.alcance.equals(Estimulo.INTERNET)) {
			ativarEstimulosDeRede();
			if (conexaoComServidor != null) {
				try {
					conexaoComServidor.dizer(estimulo);
				} catch (Exception e) {
				}
			}
		} else if (estimulo.alcance.equals(Estimulo.MAQUINA))
			dizerComAlcanceMaquina(estimulo);
	}

	private void dizerComAlcanceMaquina(Estimulo estimulo) {
		// A copy, so that a central closed meanwhile on another thread does not shift the indices.
		Object[] centrais = centraisDeCentrais.toArray();
		for (int i=0;i< centrais.length; i++){
			CentralDeCentrais central = (CentralDeCentrais) centrais[i];
			if (central != this)
				central.estimular(null,estimulo);
		}
	}

	public void estimular(ReceptorDeEstimulos transmissor, Estimulo estimulo) {
		for (int i=0;i<clientes.size();i++){
			ReceptorDeEstimulosDeRede cliente = (ReceptorDeEstimulosDeRede) clientes.elementAt(i);
			// A null transmissor means the stimulus came from another central, so no client is
			// skipped.
			if (transmissor == null || !cliente.equals(transmissor))
				cliente.estimular(transmissor, estimulo);
		}
	}

	public void desregistrar(ReceptorDeEstimulosDeRede cliente) {
		clientes.remove(cliente);
	}

	public void fechar() {
		try {
			if (conexaoComServidor != null) 
				conexaoComServidor.fechar();
			if (servidorLocal != null)
				servidorLocal.fechar();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached even after an IOException from closing, so the central always leaves the
		// machine-wide list in that case.
		centraisDeCentrais.remove(this);
	}

	public void ouvirEstimuloDeRede(Estimulo mascara) {
		ativarEstimulosDeRede();
		if (conexaoComServidor != null)
			conexaoComServidor.instalarTratador(mascara);
	}
}
