/*
 * Central for one context: it keeps that context's clients, delivers stimuli among them, and
 * registers itself with a CentralDeCentrais to pass on stimuli with machine, network or internet
 * reach. When the shared central reports a connection, it collects the network handlers of all its
 * clients and installs their masks on it. Stimuli coming back from the shared central reach the
 * clients through estimular.
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

import br.ufsc.edugraf.telis.maquina.ClienteDaCentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.Omega;
import br.ufsc.edugraf.telis.maquina.estimulos.interfaceServidorDeEstimulos.IConexaoTelis;
import br.ufsc.edugraf.telis.util.EnumeracaoComposta;

import java.util.Enumeration;
import java.util.Vector;

public class CentralDeEstimulos extends Omega implements
		ReceptorDeEstimulosDeRede {
	private Vector clientesDoContexto = new Vector();

	protected boolean ehapplet = false;

	private CentralDeCentrais centralDeCentrais;

	public CentralDeEstimulos(String servidor, int porta) {
		centralDeCentrais = criarCentralDeCentrais(servidor, porta);
		centralDeCentrais.adicionarCliente(this);
	}

	public CentralDeEstimulos(CentralDeCentrais central) {
		centralDeCentrais = central;
		centralDeCentrais.adicionarCliente(this);
	}

	/**
	 * Overridable factory; the default builds a central on the given port only.
	 */
	protected CentralDeCentrais criarCentralDeCentrais(String servidor, int porta) {
		return new CentralDeCentrais(porta);
	}

	public void fechar() {
		centralDeCentrais.fechar();
	}

	public void conectarCliente(ClienteDaCentralDeEstimulos cliente) {
		clientesDoContexto.addElement(cliente);
		cliente.fixarCentralDeEstimulos(this);
	}

	// Reinstala na conexão os tratadores de rede de todos os clientes.
	public void conexaoRecuperada(IConexaoTelis conexao) {
		recadastrarTratadores(conexao, obterTodosOsTratadoresDeRede());
	}

	/**
	 * Gathers each client's network handlers into one composite enumeration, in the order the
	 * clients were added.
	 */
	private Enumeration obterTodosOsTratadoresDeRede() {
		EnumeracaoComposta todos = new EnumeracaoComposta();
		for (int i = 0; i < clientesDoContexto.size(); i++) {
			ClienteDaCentralDeEstimulos cliente = (ClienteDaCentralDeEstimulos) clientesDoContexto
					.elementAt(i);
			todos.adicionar(cliente.obterTratadoresDeRede());
		}
		return todos;
	}

	private void recadastrarTratadores(IConexaoTelis conexao,
			Enumeration tratadores) {
		while (tratadores.hasMoreElements()) {
			Object tratador = tratadores.nextElement();
			// Elements may be Tratador objects or bare Estimulo masks; in both cases only the mask
			// is installed, and any other type fails the cast.
			conexao.instalarTratador(tratador instanceof Tratador ? ((Tratador) tratador).obterMascara() : (Estimulo) tratador);
		}
	}

	// ENVIA estímulos DISPARADOS pelo ATOR, de acordo com o alcance.
	public void dizer(ReceptorDeEstimulos transmissor, Estimulo estimulo) {
		estimular(transmissor, estimulo);
		// APLIQUE and PAGINA stay inside this context. The three wider reaches go to the shared
		// central, which passes this object as sender, so this central is not stimulated a second
		// time.
		if (estimulo.alcance.equals(Estimulo.MAQUINA)
				|| estimulo.alcance.equals(Estimulo.REDE)
				|| estimulo.alcance.equals(Estimulo.INTERNET))
			centralDeCentrais.dizer(this, estimulo);

	}

	// ENVIA estímulos para os clientes da central do contexto, exceto
	// para o transmissor.
	public void estimular(ReceptorDeEstimulos transmissor, Estimulo estimulo) {
		for (int i = 0; i < clientesDoContexto.size(); i++) {
			ClienteDaCentralDeEstimulos cliente = (ClienteDaCentralDeEstimulos) clientesDoContexto
					.elementAt(i);
			if (transmissor == null || !cliente.equals(transmissor))
				cliente.estimular(this, estimulo);
		}
	}

	protected String obterPagina() {
	return "nenhuma";
	}

	// Registra a máscara para receber estímulos da rede.
	public void ouvirEstimuloDeRede(Estimulo mascara) throws ExcecaoEmTelis {
		centralDeCentrais.ouvirEstimuloDeRede(mascara);
	}

	public void removerCliente(ClienteDaCentralDeEstimulos cliente) {
		clientesDoContexto.removeElement(cliente);
	}

}
